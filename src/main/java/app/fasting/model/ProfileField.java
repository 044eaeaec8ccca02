/*
 * Names the profile fields and the key each one uses in the API. Most keys are the constant name
 * in lower case, but STEP_GOAL maps to "daily_step_goal" and ALLERGIES to "allergens". Read keys
 * through getApiKey instead of deriving them from name().
 */
package app.fasting.model;

public enum ProfileField {

    NAME("name"),

    EMAIL("email"),

    CONSENT_MARKETING("consent_marketing"),

    GENDER("gender"),

    AGE("age"),

    UNITS("units"),

    HEIGHT("height"),

    START_WEIGHT("start_weight"),

    TARGET_WEIGHT("target_weight"),

    WEIGHT("weight"),

    GOAL("goal"),

    STEP_GOAL("daily_step_goal"),

    HYDRATION_GOAL_ML("hydration_goal_ml"),

    ACTIVITY_LEVEL("activity_level"),

    FASTING_FAMILIARITY("fasting_familiarity"),

    FASTING_LEVEL("fasting_level"),

    DIET("diet"),

    ALLERGIES("allergens"),

    APPSFLYER_ID("appsflyer_id");


    @org.jetbrains.annotations.NotNull
    private final String apiKey;

    @org.jetbrains.annotations.NotNull
    public final String getApiKey() {
        return this.apiKey;
    }

    ProfileField(String apiKey) {
        this.apiKey = apiKey;
    }

    @org.jetbrains.annotations.NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once from values() in declaration order, NAME first.
     */
    private static final /* synthetic */ kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
