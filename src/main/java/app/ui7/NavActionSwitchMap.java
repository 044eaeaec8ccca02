/*
 * Builds, once at class load, a table from WebViewCommand ordinals to case numbers: BACK gives 1,
 * FORWARD 2, RELOAD 3, STOP_LOADING 4, and any other constant 0.
 */
package app.ui7;

// Maps NavAction constants to the case indices used by switch statements.
public abstract class NavActionSwitchMap {
    public static final int[] $SwitchMap$app$ui7$NavAction;

    static {
        int[] ordinals = new int[WebViewCommand.values().length];
        // Each NoSuchFieldError is caught, so a constant absent at run time leaves its slot at 0
        // instead of failing class initialization.
        try {
            ordinals[WebViewCommand.BACK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[WebViewCommand.FORWARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[WebViewCommand.RELOAD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[WebViewCommand.STOP_LOADING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui7$NavAction = ordinals;
    }
}
