/*
 * Four answers to how a user feels after eating, each pairing the string key the API uses with the
 * string resource of its title. getEntries returns them in declaration order, from GET_SLEEPY to
 * FEELING_ENERGIZED.
 */
package app.fasting.model;

import fasteasy.dailyburn.fastingtracker.R;

public enum PostMealFeeling {

    /**
     * API used key: `get_sleepy`
     */
    GET_SLEEPY("get_sleepy", R.string.meal_get_sleepy),

    /**
     * API used key: `tired_after_eat`
     */
    TIRED_AFTER_EAT("tired_after_eat", R.string.meal_tired_after_eat),

    /**
     * API used key: `feel_normal`
     */
    FEEL_NORMAL("feel_normal", R.string.meal_feel_normal),

    /**
     * API used key: `feeling_energized`
     */
    FEELING_ENERGIZED("feeling_energized", R.string.meal_feeling_energized);


    @org.jetbrains.annotations.NotNull
    private final String apiKey;

    /**
     * Android string resource id of the answer's display text.
     */
    private final int titleRes;

    @org.jetbrains.annotations.NotNull
    public final String getApiKey() {
        return this.apiKey;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    PostMealFeeling(String apiKey, int titleRes) {
        this.apiKey = apiKey;
        this.titleRes = titleRes;
    }

    @org.jetbrains.annotations.NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once from values() when the enum initializes, after all four constants exist.
     */
    private static final /* synthetic */ kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
