/*
 * Lists reasons a user can pick, each carrying a string key the API uses, string resources for its
 * title and emoji, and a fixed whole-number populationPercent. OTHER and FINE both hold
 * populationPercent 0, while the other seven hold values between 30 and 57, so code reading the
 * percent gets zero for those two.
 */
package app.fasting.model;

import fasteasy.dailyburn.fastingtracker.R;

public enum UnfortunatelyReason {

    /**
     * API used key: `motivation`
     */
    MOTIVATION(
            "motivation",
            R.string.unfortunately_reason_motivation,
            R.string.emoji_thumbs_down_hand,
            30
    ),

    /**
     * API used key: `stress`
     */
    STRESS(
            "stress",
            R.string.unfortunately_reason_stress,
            R.string.emoji_exploding_head,
            34
    ),

    /**
     * API used key: `busy`
     */
    BUSY(
            "busy",
            R.string.unfortunately_reason_busy,
            R.string.emoji_angry_face_sniffling,
            54
    ),

    /**
     * API used key: `marriage`
     */
    MARRIAGE(
            "marriage",
            R.string.unfortunately_reason_marriage,
            R.string.emoji_couple_of_woman_and_man_in_love,
            32
    ),

    /**
     * API used key: `medicine`
     */
    MEDICINE(
            "medicine",
            R.string.unfortunately_reason_medicine,
            R.string.emoji_pill,
            36
    ),

    /**
     * API used key: `pregnancy`
     */
    PREGNANCY(
            "pregnancy",
            R.string.unfortunately_reason_pregnancy,
            R.string.emoji_pregnant,
            57
    ),

    /**
     * API used key: `sleep`
     */
    SLEEP(
            "sleep",
            R.string.unfortunately_reason_sleep,
            R.string.emoji_moon,
            45
    ),

    /**
     * API used key: `other`
     */
    OTHER(
            "other",
            R.string.unfortunately_reason_other,
            R.string.emoji_pensive_face,
            0
    ),


    /**
     * FINE, with key "fine", reuses the sunglasses emoji resource and, like OTHER, has
     * populationPercent 0.
     */
    FINE(
            "fine",
            R.string.unfortunately_reason_fine,
            R.string.emoji_sunglasses,
            0
    );

    @org.jetbrains.annotations.NotNull
    private final String apiKey;

    private final int titleRes;

    /**
     * String resource id of the emoji shown beside the title.
     */
    private final int emojiCodeRes;

    /**
     * Whole-number percent set per constant, for example 54 for BUSY and 57 for PREGNANCY; it is
     * not derived from any other field.
     */
    private final int populationPercent;

    @org.jetbrains.annotations.NotNull
    public final String getApiKey() {
        return this.apiKey;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    public final int getEmojiCodeRes() {
        return this.emojiCodeRes;
    }

    public final int getPopulationPercent() {
        return this.populationPercent;
    }

    UnfortunatelyReason(
            String apiKey,
            int titleRes,
            int emojiCodeRes,
            int populationPercent) {
        this.apiKey = apiKey;
        this.titleRes = titleRes;
        this.emojiCodeRes = emojiCodeRes;
        this.populationPercent = populationPercent;
    }

    @org.jetbrains.annotations.NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once from values() in declaration order, MOTIVATION first and FINE last.
     */
    private static final /* synthetic */ kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
