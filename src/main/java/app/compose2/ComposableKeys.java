package app.compose2;

/**
 * Built once at class load, so each access returns the same object wrapping a shared lambda.
 */
public abstract class ComposableKeys {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl keyA =
            new androidx.compose.runtime.internal.ComposableLambdaImpl(-482509049, false, ComposeIconLambda.DefaultInstance);

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl keyB =
            new androidx.compose.runtime.internal.ComposableLambdaImpl(68849693, false, ComposeIconLambda.SecondInstance);

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl keyC =
            new androidx.compose.runtime.internal.ComposableLambdaImpl(1472389930, false, LazyItemContent.PLACEHOLDER_ITEM);

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl keyD =
            new androidx.compose.runtime.internal.ComposableLambdaImpl(2072887622, false, LazyItemContent.FILLER_ITEM);
}
