package app.fasting.model;

import fasteasy.dailyburn.fastingtracker.R;

/**
 * An enum representing the level of awareness about fasting.
 *
 * @param apiKey   The API key used for interactions with the API.
 * @param titleRes The string resource associated with the text for UI presentation.
 * @param emojiCodeRes The string resource associated with the emoji codes for UI presentation.
 */
public enum FastingAwareness {

    /**
     * API used key: `only_name`
     */
    ONLY_NAME(
            "only_name",
            R.string.fasting_awareness_only_name,
            R.string.emoji_woman_gesturing_no
    ),

    /**
     * API used key: `couple_things`
     */
    COUPLE_THINGS(
            "couple_things",
            R.string.fasting_awareness_couple_things,
            R.string.emoji_index_pointing_up
    ),

    /**
     * API used key: `have_experience`
     */
    HAVE_EXPERIENCE(
            "have_experience",
            R.string.fasting_awareness_have_experience,
            R.string.emoji_sunglasses
    );

    /**
     * Sent to the API exactly as given. For example, HAVE_EXPERIENCE sends "have_experience" and
     * COUPLE_THINGS sends "couple_things".
     */
    @org.jetbrains.annotations.NotNull
    private final String apiKey;

    private final int titleRes;

    private final int emojiCodeRes;

    @org.jetbrains.annotations.NotNull
    public final String getApiKey() {
        return this.apiKey;
    }

    public final int getEmojiCodeRes() {
        return this.emojiCodeRes;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    /**
     * Arguments go apiKey, titleRes, emojiCodeRes. Both resources are ints, so swapping them
     * compiles but shows the emoji in place of the label.
     */
    FastingAwareness(
            String apiKey,
            int titleRes,
            int emojiCodeRes) {

        this.apiKey = apiKey;
        this.titleRes = titleRes;
        this.emojiCodeRes = emojiCodeRes;
    }

    @org.jetbrains.annotations.NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    @org.jetbrains.annotations.NotNull
    public static final FastingAwarenessCompanion Companion = new FastingAwarenessCompanion();

    private static final /* synthetic */ kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
