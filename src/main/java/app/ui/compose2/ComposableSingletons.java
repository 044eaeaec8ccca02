/*
 * Holds one shared ComposableLambdaImpl wrapping SkippableComposable.INSTANCE under a fixed key.
 */
package app.ui.compose2;

public abstract class ComposableSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(2105161119, false, SkippableComposable.INSTANCE);
}
