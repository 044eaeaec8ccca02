/*
 * Holds one ComposableLambdaImpl around the close icon content, created once in the static
 * initializer and then reused.
 */
package app.insights;

public abstract class InsightsComposables {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl cachedComposable;

    static {
        final app.insights.CloseIconContent closeIconContent = CloseIconContent.INSTANCE;
        cachedComposable = new androidx.compose.runtime.internal.ComposableLambdaImpl(1514932536, false, closeIconContent);
    }
}
