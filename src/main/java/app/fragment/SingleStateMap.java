/*
 * Table from OperationType ordinals in which only NONE maps to 1. Every other constant stays 0, so
 * a switch over it has a single case.
 */
package app.fragment;

// Maps enum ordinals to switch case indices.
public abstract class SingleStateMap {
    public static final int[] $SwitchMap$app$fragment$OperationType;

    static {
        int[] map = new int[OperationType.values().length];
        try {
            map[OperationType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$fragment$OperationType = map;
    }
}
