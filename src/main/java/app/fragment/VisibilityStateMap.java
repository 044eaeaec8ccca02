/*
 * Table from VisibilityState ordinals to case numbers: REMOVED is 1, VISIBLE is 2, GONE is 3,
 * INVISIBLE is 4, and anything else is 0.
 */
package app.fragment;

// Maps enum ordinals to switch case indices.
public abstract class VisibilityStateMap {
    public static final int[] $SwitchMap$app$fragment$VisibilityState;

    static {
        int[] map = new int[VisibilityState.values().length];
        // A missing constant's NoSuchFieldError is swallowed, so the remaining entries still load
        // and class initialization still succeeds.
        try {
            map[VisibilityState.REMOVED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[VisibilityState.VISIBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[VisibilityState.GONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[VisibilityState.INVISIBLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$fragment$VisibilityState = map;
    }
}
