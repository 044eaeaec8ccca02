package app.notification.permission;

import app.keys.KeyedValue;
import org.jetbrains.annotations.NotNull;

// Enum for modeling different types of reminders in the application.
public enum ReminderType implements KeyedValue {

    /**
     * Keys do not follow constant names (OVERFULFILLED_GOAL is "fasting_overdue_reminder",
     * FASTING_GOAL_REACHED is "goal_reached_reminder"), so use getKey(), never derive keys from
     * name().
     */
    WEIGHT("weight_in_reminder"), HYDRATION("hydration_reminder"), STEPS("steps_reminder"),
    FASTING_START("fasting_start_reminder"), FASTING_GOAL_REACHED("goal_reached_reminder"),
    LAST_HOUR("last_hour_reminder"), OVERFULFILLED_GOAL("fasting_overdue_reminder"),
    ONE_HOUR_BEFORE_FAST("one_hour_fast_reminder"), DAILY_INSIGHTS("daily_insights_reminder");

    /**
     * The key of the reminder.
     */
    @NotNull
    private final String key;

    /**
     * The entries of ReminderType.
     */
    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    /**
     * Constructor to set the key of the reminder.
     *
     * @param key Key of the reminder.
     */

    ReminderType(String key) {
        this.key = key;
    }

    /**
     * Return the entries of ReminderType.
     *
     * @return Entries of ReminderType.
     */

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        // Built once from values() at class load, so every call returns the same object.
        return entries;
    }

    /**
     * Return the key of the reminder.
     *
     * @return Key of the reminder.
     */
    @Override
    @NotNull
    public String getKey() {
        return this.key;
    }
}
