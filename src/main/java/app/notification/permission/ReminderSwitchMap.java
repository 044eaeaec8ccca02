/*
 * Maps each ReminderType ordinal to a switch case number from 1 to 9 in declaration order, WEIGHT
 * through DAILY_INSIGHTS. For example, HYDRATION has ordinal 1, so table[1] is 2.
 */
package app.notification.permission;

// Ordinal lookup table for switches over ReminderType
public abstract class ReminderSwitchMap {

    public static final int[] $SwitchMap$app$notification$permission$ReminderType;

    static {
        // Sized by values(), so a constant later added to ReminderType without a store here reads
        // 0 and falls to the default branch.
        int[] table = new int[ReminderType.values().length];
        // Each store sits in its own try, so a constant missing at run time raises
        // NoSuchFieldError and skips only its own slot.
        try {
            table[ReminderType.WEIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            table[ReminderType.HYDRATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            table[ReminderType.STEPS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            table[ReminderType.FASTING_START.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            table[ReminderType.FASTING_GOAL_REACHED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            table[ReminderType.LAST_HOUR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            table[ReminderType.OVERFULFILLED_GOAL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            table[ReminderType.ONE_HOUR_BEFORE_FAST.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            table[ReminderType.DAILY_INSIGHTS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$notification$permission$ReminderType = table;
    }
}
