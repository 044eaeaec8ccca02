/*
 * Holds shared composables for the pager's previous and next buttons. previousContent wraps
 * NavIconContent.backVariant and nextContent wraps rotatedBackVariant, each created once at class
 * load.
 */
package app.pager;

public abstract class NavButtonComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl nextContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl previousContent;

    static {
        previousContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(489529676, false, NavIconContent.backVariant);
        nextContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1110699261, false, NavIconContent.rotatedBackVariant);
    }
}
