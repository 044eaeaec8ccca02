/*
 * Holds one shared composable that draws the close icon, made once at class load by wrapping
 * NavIconContent.closeVariant.
 */
package app.pager;

public abstract class CloseIconComposable {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl closeContent;

    static {
        NavIconContent navIconContent = NavIconContent.closeVariant;
        closeContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1748793932, false, navIconContent);
    }
}
