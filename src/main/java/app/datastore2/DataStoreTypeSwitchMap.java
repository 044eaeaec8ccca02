/*
 * Maps each r4.j_2 constant's ordinal to a fixed case number from 1 to 8, so a switch on that enum
 * can branch on small, stable integers.
 */
package app.datastore2;

public abstract class DataStoreTypeSwitchMap {
    public static final int[] $SwitchMap$r4$j_2;

    static {
        // The table is sized from the enum's current constant count, so any constant not listed
        // below keeps 0.
        int[] iArr = new int[r4.j_2.values().length];
        iArr[r4.j_2.BOOLEAN.ordinal()] = 1;
        iArr[r4.j_2.FLOAT.ordinal()] = 2;
        iArr[r4.j_2.DOUBLE.ordinal()] = 3;
        iArr[r4.j_2.INTEGER.ordinal()] = 4;
        iArr[r4.j_2.LONG.ordinal()] = 5;
        iArr[r4.j_2.STRING.ordinal()] = 6;
        iArr[r4.j_2.STRING_SET.ordinal()] = 7;
        iArr[r4.j_2.VALUE_NOT_SET.ordinal()] = 8;
        $SwitchMap$r4$j_2 = iArr;
    }
}
