package app.bodystatus2;

/**
 * Wrapped lambdas created once at class initialization, each with its own fixed integer key.
 */
public abstract class ComposeLambdas {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl contentLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl buttonLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl iconLambda;

    static {
        ComposableContent lambda = ComposableContent.contentLambda;
        contentLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-868795225, false, lambda);
        buttonLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1096469359, false, LazyItemRenderer.ITEM_SMALL);
        iconLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(2006839699, false, LazyItemRenderer.ITEM_LARGE);
    }


}
