/*
 * Table from OperationType ordinals to the numbers used as case labels: ADDING is 1, REMOVING is
 * 2, NONE is 3, and any other constant is 0.
 */
package app.fragment;

// Maps enum ordinals to switch case indices.
public abstract class OperationStateMap {
    public static final int[] $SwitchMap$app$fragment$OperationType;

    static {
        int[] map = new int[OperationType.values().length];
        // A constant that is absent at run time throws NoSuchFieldError. The error is caught, so
        // its slot stays 0 instead of failing class initialization.
        try {
            map[OperationType.ADDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[OperationType.REMOVING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[OperationType.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$fragment$OperationType = map;
    }
}
