/*
 * Holds one shared ComposeShape, built when the class loads, around the DeleteAccountContent
 * singleton that draws the icon.
 */
package app.deleteaccount.ui;

import fasting.ui.compose.ComposeShape;

public abstract class ComposeCache {
    public static final ComposeShape deleteAccountStyle;

    static {
        DeleteAccountContent content = DeleteAccountContent.INSTANCE;
        deleteAccountStyle = new ComposeShape(content, false, -1380516483);
    }
}
