package app.screens;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class Themes {
    /**
     * Created once at class load and shared by every reader of theme.
     */
    public static final ComposableLambdaImpl theme = new ComposableLambdaImpl(1980103745, false, AppBarContent.INSTANCE);
}
