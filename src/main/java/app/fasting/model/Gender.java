/*
 * Three gender choices, each with an API key string plus emoji and title string resource ids.
 * getTitleRes implements TitledItem, the other getters are plain reads, and getEntries returns the
 * list built once from values().
 */
package app.fasting.model;

import fasteasy.dailyburn.fastingtracker.R;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Gender implements TitledItem {
    FEMALE("female", R.string.emoji_female, R.string.gender_female),
    MALE("male", R.string.emoji_male, R.string.gender_male),
    OTHER("other", R.string.emoji_lollipop, R.string.gender_non_binary);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static final GenderCompanion Companion = new GenderCompanion();

    @NotNull
    private final String apiKey;
    private final int emojiCodeRes;
    private final int titleRes;

    /**
     * Arguments come in the order key, emoji resource, title resource. Swapping the two int ids
     * would still compile but show the wrong text.
     */
    Gender(String apiKey, int emojiCodeRes, int titleRes) {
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

    @Override
    public int getTitleRes() {
        return this.titleRes;
    }

}
