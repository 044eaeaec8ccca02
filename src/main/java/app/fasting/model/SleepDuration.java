/*
 * Four sleep-length answers, each with an API key string and one title string resource id. Unlike
 * the other answer enums here, it has no emoji id.
 */
package app.fasting.model;

import fasteasy.dailyburn.fastingtracker.R;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Entries are declared from the shortest band to the longest, and getEntries keeps that order.
 */
public enum SleepDuration {
    FEWER_THAN_5("fewer_than_5", R.string.sleep_fewer_than_5),
    BETWEEN_5_6("between_5_6", R.string.sleep_between_5_6),
    BETWEEN_7_8("between_7_8", R.string.sleep_between_7_8),
    OVER_8("over_8", R.string.sleep_over_8);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String apiKey;
    private final int titleRes;

    SleepDuration(String apiKey, int titleRes) {
        this.apiKey = apiKey;
        this.titleRes = titleRes;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getApiKey() {
        return this.apiKey;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }
}
