package ui.nps.compose;

public abstract class LambdaHolder {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda;

    static {
        ComposableLambdaHolder closeIcon = ComposableLambdaHolder.INSTANCE;
        lambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(653323488, false, closeIcon);
    }
}
