/*
 * Table from TooltipPosition ordinals to case numbers: BOTTOM is 1, TOP is 2, and any other
 * constant is 0.
 */
package app.overlay;

// Maps enum ordinals to switch case indices.
public abstract class PositionStateMap {
    public static final int[] $SwitchMap$app$overlay$TooltipPosition;

    static {
        int[] map = new int[TooltipPosition.values().length];
        try {
            map[TooltipPosition.BOTTOM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TooltipPosition.TOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$overlay$TooltipPosition = map;
    }
}
