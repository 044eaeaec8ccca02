/*
 * Builds three static e1.c_2 wrappers once, at class load. Each wraps a fixed lambda, gets its own
 * integer key and passes false.
 */
package app.bodystatus2;

public abstract class ComposeLambdas {

    public static final e1.c_2 contentLambda;
    public static final e1.c_2 buttonLambda;
    public static final e1.c_2 iconLambda;

    static {
        ComposableContent lambda = ComposableContent.contentLambda;
        contentLambda = new e1.c_2(lambda, false, -868795225);
        buttonLambda = new e1.c_2(LazyItemRenderer.ITEM_SMALL, false, -1096469359);
        iconLambda = new e1.c_2(LazyItemRenderer.ITEM_LARGE, false, 2006839699);
    }


}
