/*
 * Builds DEFAULT_SHAPE once at class load as a ComposableLambdaImpl around
 * ScreenContentLambda.BACK_ICON, with a fixed key and a false flag.
 */
package app.coursepage;

public abstract class ConfettiDefaults {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl DEFAULT_SHAPE;

    static {
        ScreenContentLambda screenContentLambda = ScreenContentLambda.BACK_ICON;
        DEFAULT_SHAPE = new androidx.compose.runtime.internal.ComposableLambdaImpl(-6956787, false, screenContentLambda);
    }
}
