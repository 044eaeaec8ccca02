/*
 * Exposes Locale.US as one shared static constant.
 */
package app.screens;

import java.util.Locale;

public abstract class LocaleConstants {
    public static final Locale usLocale = Locale.US;
}
