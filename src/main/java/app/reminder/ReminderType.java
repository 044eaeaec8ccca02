/*
 * Two reminder kinds, each carrying a string key and three string resource ids (title, message,
 * time) exposed through getters. getEntries() returns a cached list of both constants.
 */
package app.reminder;

import fasteasy.dailyburn.fastingtracker.R;

import app.keys.KeyedValue;
import org.jetbrains.annotations.NotNull;

public enum ReminderType implements KeyedValue {
    HYDRATION("hydration", R.string.notification_track_hydration_first_variant_title,
            R.string.notification_track_hydration_first_variant_message, R.string.notification_hydration_time),
    FASTING(
            "fasting",
            R.string.notification_track_fasting_start_second_variant_title,
            R.string.notification_track_fasting_start_second_variant_message,
            R.string.notification_fasting_time);

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String key;
    private final int message;
    private final int time;
    private final int title;

    /**
     * Argument order is key, title, message, time, which differs from the field declaration order;
     * each constant's arguments follow this constructor.
     */
    ReminderType(String key, int title, int message, int time) {
        this.key = key;
        this.title = title;
        this.message = message;
        this.time = time;
    }

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    @Override
    @NotNull
    public String getKey() {
        // Satisfies KeyedValue; the two keys, "hydration" and "fasting", are distinct.
        return this.key;
    }

    public final int getMessage() {
        return this.message;
    }

    public final int getTime() {
        return this.time;
    }

    public final int getTitle() {
        return this.title;
    }
}
