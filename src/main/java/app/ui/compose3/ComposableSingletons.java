package app.ui.compose3;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons {
    /**
     * Created once at class load, one shape for each color role.
     */
    public static final ComposableLambdaImpl cachedContent = new ComposableLambdaImpl(980158041, false, ColorRole.content);
    public static final ComposableLambdaImpl cachedContentAlt = new ComposableLambdaImpl(1735464118, false, ColorRole.contentAlt);
}
