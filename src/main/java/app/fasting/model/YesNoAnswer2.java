/*
 * Yes-or-no answer with two constants, each pairing a string apiKey with string resources for its
 * title and emoji. YES carries the key "yes" and NO the key "no"; getEntries returns them in that
 * order.
 */
package app.fasting.model;

import fasteasy.dailyburn.fastingtracker.R;

public enum YesNoAnswer2 {

    YES(
            "yes",
            R.string.fasting_yes,
            R.string.emoji_nerdy_face
    ),

    NO(
            "no",
            R.string.fasting_no,
            R.string.emoji_pensive_face
    );

    @org.jetbrains.annotations.NotNull
    private final String apiKey;

    private final int titleRes;

    /**
     * String resource id of the emoji shown with the answer.
     */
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

    YesNoAnswer2(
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

    /**
     * Static instance of YesNoAnswer2Companion, exposed as Companion.
     */
    @org.jetbrains.annotations.NotNull
    public static final YesNoAnswer2Companion Companion = new YesNoAnswer2Companion();

    /**
     * Built once from values() when the enum initializes.
     */
    private static final /* synthetic */ kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
