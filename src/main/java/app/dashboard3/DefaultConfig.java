package app.dashboard3;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class DefaultConfig {

    /**
     * Built once at class load from BaseViewModel.INSTANCE and shared afterwards.
     */
    public static final ComposableLambdaImpl defaultConfig;

    static {
        BaseViewModel baseViewModel = BaseViewModel.INSTANCE;
        defaultConfig = new ComposableLambdaImpl(-1546882965, false, baseViewModel);
    }
}
