package app.fasting.model;

import fasteasy.dailyburn.fastingtracker.R;

/**
 * Enum class representing various health tags, each associated with a unique API key and a string resource.
 *
 * @param apiKey   The API key used for interactions with the API.
 * @param titleRes The string resource associated with the tag for UI presentation.
 */
public enum HealthTag {

    /**
     * API used key: `weight_loss`
     */
    WEIGHT_LOSS(
            "weight_loss",
            R.string.tags_weight_loss
    ),

    /**
     * API used key: `stress`
     */
    STRESS_REDUCTION(
            "stress",
            R.string.tags_stress_reduction
    ),

    /**
     * API used key: `energy`
     */
    ENERGY(
            "energy",
            R.string.tags_energy
    ),

    /**
     * API used key: `insulin`
     */
    INSULIN_RESISTANCE(
            "insulin",
            R.string.tags_insulin_resistance
    ),

    /**
     * API used key: `metabolism`
     */
    METABOLISM_BOOST(
            "metabolism",
            R.string.tags_metabolism_boost
    ),
    /**
     * API used key: `fat_burn`
     */
    FAT_BURN(
            "fat_burn",
            R.string.tags_fat_burn
    ),
    /**
     * API used key: `sugar`
     */
    REDUCED_BLOOD_SUGAR_LEVELS(
            "sugar",
            R.string.tags_reduced_blood_sugar_levels
    ),

    /**
     * API used key: `longevity`
     */
    LONGEVITY(
            "longevity",
            R.string.tags_longevity
    ),

    /**
     * API used key: `get_shape`
     */
    GET_SHAPE(
            "get_shape",
            R.string.tags_get_in_shape
    ),

    /**
     * API used key: `consistency`
     */
    CONSISTENCY(
            "consistency",
            R.string.tags_consistency
    ),

    /**
     * API used key: `heart`
     */
    HEART_HEALTH(
            "heart",
            R.string.tags_heart_health
    ),

    /**
     * API used key: `eating`
     */
    IMPROVE_EATING_HABITS(
            "eating",
            R.string.tags_improve_eating_habits
    ),

    /**
     * API used key: `cholesterol`
     */
    LOWERED_CHOLESTEROL_LEVELS(
            "cholesterol",
            R.string.tags_lowered_cholesterol_levels
    ),

    /**
     * API used key: `brain`
     */
    IMPROVE_BRAIN_FUNCTION(
            "brain",
            R.string.tags_improve_brain_function
    );

    /**
     * Several keys are shorter than the constant names: STRESS_REDUCTION sends "stress" and
     * HEART_HEALTH sends "heart". Match on apiKey, never on name().
     */
    @org.jetbrains.annotations.NotNull
    private final String apiKey;

    private final int titleRes;


    /**
     * Each apiKey must stay unique so that a key maps back to exactly one tag. All fourteen keys
     * here are distinct.
     */
    HealthTag(
            String apiKey,
            int titleRes) {
        this.apiKey = apiKey;
        this.titleRes = titleRes;
    }

    @org.jetbrains.annotations.NotNull
    public final String getApiKey() {
        return this.apiKey;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    @org.jetbrains.annotations.NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    @org.jetbrains.annotations.NotNull
    public static final HealthTagCompanion Companion = new HealthTagCompanion();

    /**
     * Filled from values(), so entries follow declaration order. Reordering constants changes both
     * this order and the ordinals.
     */
    private static final /* synthetic */ kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
