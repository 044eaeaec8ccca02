/*
 * Holds one ComposeShape built once at class load from SpringStyle.DEFAULT.
 */
package app.insights.compose;

import fasting.ui.compose.ComposeShape;

public abstract class SpringDefaults {
    public static final ComposeShape spec;

    static {
        spec = new ComposeShape(SpringStyle.DEFAULT, false, 375_922_022);
    }
}
