/*
 * Holds two shared ComposeShape constants, one for each ColorRole, each built with false and its
 * own fixed integer key.
 */
package app.ui.compose3;

import fasting.ui.compose.ComposeShape;

public abstract class ComposableSingletons {
    public static final ComposeShape cachedContent = new ComposeShape(ColorRole.content, false, 980158041);
    public static final ComposeShape cachedContentAlt = new ComposeShape(ColorRole.contentAlt, false, 1735464118);
}
