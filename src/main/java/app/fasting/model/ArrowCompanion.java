/*
 * Empty final class; TrendArrow keeps an instance of it in its static Companion field.
 */
package app.fasting.model;

public final class ArrowCompanion {

}
