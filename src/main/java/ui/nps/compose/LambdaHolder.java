/*
 * Builds, once at class load, an e1.c_2 around the variant 0 close-icon holder.
 */
package ui.nps.compose;

public abstract class LambdaHolder {
    public static final e1.c_2 lambda;

    static {
        ComposableLambdaHolder closeIcon = ComposableLambdaHolder.INSTANCE;
        lambda = new e1.c_2(closeIcon, false, 653323488);
    }
}
