/*
 * Builds a table from a NotificationType ordinal to a case number from 1 to 9, with
 * FASTING_GOAL_REACHED as 1 through DAILY_INSIGHTS as 9, for switching on that enum. The array has
 * one slot per constant, so any constant not listed reads 0. A NoSuchFieldError for one constant
 * is caught and skipped, which leaves its slot at 0 while the rest are still filled.
 */
package app.enummap;

import notification.NotificationType;

public abstract class NotificationTypeMapping {

    public static final int[] $SwitchMap$notification$NotificationType;

    static {
        int[] iArr = new int[NotificationType.values().length];
        try {
            iArr[NotificationType.FASTING_GOAL_REACHED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[NotificationType.FASTING_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[NotificationType.LAST_HOUR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[NotificationType.OVERFULFILLED_GOAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[NotificationType.ONE_HOUR_BEFORE_FAST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[NotificationType.WEIGHT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[NotificationType.HYDRATION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[NotificationType.STEPS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[NotificationType.DAILY_INSIGHTS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$notification$NotificationType = iArr;
    }
}
