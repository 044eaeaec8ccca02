/*
 * Holds one c_2 value, built once at class load from BaseViewModel.INSTANCE.
 */
package app.compose.lambda;

import fasting.ui.compose.c_2;

public abstract class SharedDefaults {

    public static final c_2 defaultSpec = new c_2(BaseViewModel.INSTANCE, false, 2047996136);

}
