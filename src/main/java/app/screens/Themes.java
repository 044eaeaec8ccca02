/*
 * One shared ComposeShape built once from AppBarContent.INSTANCE, false and an integer.
 */
package app.screens;

import fasting.ui.compose.ComposeShape;

public abstract class Themes {
    public static final ComposeShape theme = new ComposeShape(
            AppBarContent.INSTANCE,
            false,
            1980103745
    );
}
