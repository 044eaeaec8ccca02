/*
 * Holds one shared ComposeShape, built once at class load from BaseViewModel.INSTANCE, false and a
 * fixed integer.
 */
package app.dashboard3;

import fasting.ui.compose.ComposeShape;

public abstract class DefaultConfig {

    public static final ComposeShape defaultConfig;

    static {
        BaseViewModel baseViewModel = BaseViewModel.INSTANCE;
        defaultConfig = new ComposeShape(baseViewModel, false, -1546882965);
    }
}
