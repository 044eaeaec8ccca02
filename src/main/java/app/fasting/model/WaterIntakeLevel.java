package app.fasting.model;

import fasteasy.dailyburn.fastingtracker.R;

/**
 * An enum representing different levels of water intake.
 *
 * @property titleRes The string resource ID representing user-friendly title for each level.
 */
public enum WaterIntakeLevel {

    /**
     * API used key: `only_tea_coffee`
     */
    DRINK_ONLY_TEA_COFFEE(
            "only_tea_coffee",
            R.string.water_only_tea_coffee
    ),

    /**
     * API used key: `fewer_than_2`
     */
    DRINK_FEWER_THAN_2(
            "fewer_than_2",
            R.string.water_fewer_than_2
    ),

    /**
     * API used key: `2_6_glasses`
     */
    DRINK_2_6_GLASSES(
            "2_6_glasses",
            R.string.water_2_6_glasses
    ),

    /**
     * API used key: `7_10_glasses`
     */
    DRINK_7_10_GLASSES(
            "7_10_glasses",
            R.string.water_7_10_glasses
    ),

    /**
     * API used key: `more_than_10`
     */
    DRINK_MORE_THAN_10(
            "more_than_10",
            R.string.water_more_than_10
    );


    /**
     * Some keys start with digits, such as "2_6_glasses" and "7_10_glasses". Compare them as exact
     * strings.
     */
    @org.jetbrains.annotations.NotNull
    private final String apiKey;

    private final int titleRes;

    @org.jetbrains.annotations.NotNull
    public final String getApiKey() {
        return this.apiKey;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    /**
     * The first argument is the API key and the second the title resource. Declaration order sets
     * the ordinals and the order of getEntries.
     */
    WaterIntakeLevel(String apiKey, int titleRes) {
        this.apiKey = apiKey;
        this.titleRes = titleRes;
    }

    @org.jetbrains.annotations.NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
