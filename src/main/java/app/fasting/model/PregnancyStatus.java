/*
 * Two pregnancy answers, YES and NO, each with an API key string plus emoji and title string
 * resource ids read through plain getters. getEntries gives the list built once from values().
 */
package app.fasting.model;

import fasteasy.dailyburn.fastingtracker.R;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PregnancyStatus {
    YES("yes", R.string.emoji_pregnant, R.string.pregnant_yes),
    NO("no", R.string.emoji_blossom, R.string.pregnant_no);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static final PregnancyCompanion Companion = new PregnancyCompanion();

    @NotNull
    private final String apiKey;
    private final int emojiCodeRes;
    private final int titleRes;

    /**
     * Argument order is key, emoji id, title id, the same as the gender enum. Because both ids are
     * ints, a swap would compile silently.
     */
    PregnancyStatus(String apiKey, int emojiCodeRes, int titleRes) {
        this.apiKey = apiKey;
        this.emojiCodeRes = emojiCodeRes;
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

    public final int getEmojiCodeRes() {
        return this.emojiCodeRes;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }
}
