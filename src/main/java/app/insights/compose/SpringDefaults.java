package app.insights.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SpringDefaults {
    public static final ComposableLambdaImpl spec;

    static {
        // Built once when the class initializes and shared by every reader of spec.
        spec = new ComposableLambdaImpl(375_922_022, false, SpringStyle.DEFAULT);
    }
}
