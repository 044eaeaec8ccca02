/*
 * Maps each EdgePosition ordinal to a case number, START to 1 and END to 2; a constant missing at
 * run time leaves its slot 0.
 */
package app.profile.reminders;

public abstract class EdgePositionMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[EdgePosition.values().length];
        try {
            mapping[EdgePosition.START.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[EdgePosition.END.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
