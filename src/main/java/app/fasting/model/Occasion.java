/*
 * Lists the occasions a user can pick, each carrying a string key plus string resources for its
 * title, its emoji and a result description. Keys and resource names do not always match the
 * constant name: HOLIDAY uses the vacation strings and FRIENDS the reunion strings. Look values up
 * through the getters rather than deriving them from the name.
 */
package app.fasting.model;

import fasteasy.dailyburn.fastingtracker.R;

public enum Occasion {

    HOLIDAY(
            "holiday",
            R.string.occasion_vacation,
            R.string.emoji_airplane,
            R.string.occasion_result_vacation
    ),

    WEDDING(
            "wedding",
            R.string.occasion_wedding,
            R.string.emoji_clinking_glasses,
            R.string.occasion_result_wedding
    ),

    SPORT(
            "sport",
            R.string.occasion_sporting_event,
            R.string.emoji_trophy,
            R.string.occasion_result_sport
    ),

    BEACH(
            "beach",
            R.string.occasion_beach_trip,
            R.string.emoji_beach_umbrella,
            R.string.occasion_result_beach
    ),

    FRIENDS(
            "friends",
            R.string.occasion_reunion,
            R.string.emoji_face_party,
            R.string.occasion_result_reunion
    ),

    FAMILY(
            "family",
            R.string.occasion_family_occasion,
            R.string.emoji_family,
            R.string.occasion_result_gathering
    ),

    /**
     * OTHER and NO share occasion_result_special_day as their description, so only the key, title
     * and emoji tell them apart.
     */
    OTHER(
            "other",
            R.string.occasion_other,
            R.string.emoji_pensive_face,
            R.string.occasion_result_special_day
    ),

    NO(
            "no",
            R.string.occasion_no,
            R.string.emoji_woman_gesturing_no,
            R.string.occasion_result_special_day
    );

    @org.jetbrains.annotations.NotNull
    private final String apiKey;

    private final int titleRes;

    /**
     * String resource id of the emoji shown with the title.
     */
    private final int emojiCodeRes;

    /**
     * String resource id of the result text tied to the occasion; unlike the other three fields,
     * its value repeats across constants.
     */
    private final int occasionDescriptionResId;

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

    public final int getOccasionDescriptionResId() {
        return this.occasionDescriptionResId;
    }

    Occasion(
            String apiKey,
            int titleRes,
            int emojiCodeRes,
            int occasionDescriptionResId) {
        this.apiKey = apiKey;
        this.titleRes = titleRes;
        this.emojiCodeRes = emojiCodeRes;
        this.occasionDescriptionResId = occasionDescriptionResId;
    }

    @org.jetbrains.annotations.NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once from values() in declaration order, HOLIDAY first and NO last.
     */
    private static final /* synthetic */ kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
