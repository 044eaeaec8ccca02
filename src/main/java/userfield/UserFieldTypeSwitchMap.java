/*
 * Maps UserFieldType ordinals to case numbers 1, 2 and 3 for AGE, HEIGHT and STEP_GOAL. The table
 * is built once at class load, and any other constant stays 0.
 */
package userfield;

import profile.UserFieldType;

public abstract class UserFieldTypeSwitchMap {
    public static final int[] $SwitchMap$profile$UserFieldType;

    // Constants missing at runtime stay unmapped.
    static {
        int[] map = new int[UserFieldType.values().length];
        try {
            // Each entry is guarded on its own, so one missing constant doesn't stop the others
            // from being mapped.
            map[UserFieldType.AGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[UserFieldType.HEIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[UserFieldType.STEP_GOAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$profile$UserFieldType = map;
    }
}
