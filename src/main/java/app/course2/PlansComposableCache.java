/*
 * Keeps four composable lambdas as shared static instances, each built once with its own fixed
 * key, tracking turned off and a body taken from LazyItemContent. Callers reuse these objects, so
 * no new lambda is allocated on each composition.
 */
package app.course2;

public abstract class PlansComposableCache {
    /**
     * The key and the body must stay paired as shown, because each slot uses a different spacer
     * body.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl planCard = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1592813307, false, LazyItemContent.FIRST_SPACER);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl planList = new androidx.compose.runtime.internal.ComposableLambdaImpl(1015047790, false, LazyItemContent.SECOND_SPACER);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl planHeader = new androidx.compose.runtime.internal.ComposableLambdaImpl(330817485, false, LazyItemContent.THIRD_SPACER);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl planFooter = new androidx.compose.runtime.internal.ComposableLambdaImpl(-353412820, false, LazyItemContent.FOURTH_SPACER);
}
