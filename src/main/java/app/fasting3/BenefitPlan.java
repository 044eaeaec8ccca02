/*
 * Fixed catalog of onboarding benefit plans. Each plan pairs a title and a description, wrapped as
 * LabelProvider values from string resources, with a drawable resource id. Constants are grouped
 * by the first number in their name and numbered within each group. All values are assigned once
 * when the enum class initializes and are only read through getters. The shared entries list keeps
 * the constants in declaration order, so moving a constant changes both its ordinal and its
 * position in getEntries.
 */
package app.fasting3;

import fasteasy.dailyburn.fastingtracker.R;

import app.core2.LabelProvider;

import app.fasting4.FastingHelpers;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum BenefitPlan {
    
    /**
     * Shares its image with BENEFIT_PLAN_12_1, so the image id alone cannot tell these two plans
     * apart.
     */
    BENEFIT_PLAN_10_1(FastingHelpers.stringWithArgs(R.string.plan_onboarding_plan_10_suits_everyone_title), FastingHelpers.stringWithArgs(R.string.plan_onboarding_plan_10_suits_everyone_description), R.drawable.ic_plan_option_12_12_1),
    
    /**
     * Uses the same drawable as BENEFIT_PLAN_23_2, while its text resources belong to its own
     * group.
     */
    BENEFIT_PLAN_10_2(FastingHelpers.stringWithArgs(R.string.plan_onboarding_plan_10_help_reduce_title), FastingHelpers.stringWithArgs(R.string.plan_onboarding_plan_10_help_reduce_description), R.drawable.ic_plan_option_23_1_2),
    
    BENEFIT_PLAN_12_1(FastingHelpers.stringWithArgs(R.string.plan_onboarding_plan_12_works_well_title), FastingHelpers.stringWithArgs(R.string.plan_onboarding_plan_12_works_well_description), R.drawable.ic_plan_option_12_12_1),
    
    BENEFIT_PLAN_12_2(FastingHelpers.stringWithArgs(R.string.plan_onboarding_plan_12_more_energetic_title), FastingHelpers.stringWithArgs(R.string.plan_onboarding_plan_12_more_energetic_description), R.drawable.ic_plan_option_12_12_2),
    
    BENEFIT_PLAN_12_3(FastingHelpers.stringWithArgs(R.string.plan_onboarding_plan_12_reduce_calorie_title), FastingHelpers.stringWithArgs(R.string.plan_onboarding_plan_12_reduce_calorie_description), R.drawable.ic_plan_option_12_12_3),
    
    BENEFIT_PLAN_14_1(FastingHelpers.stringWithArgs(R.string.plan_onboarding_plan_14_flexible_method_title), FastingHelpers.stringWithArgs(R.string.plan_onboarding_plan_14_flexible_method_description), R.drawable.ic_plan_option_14_10_1),
    
    BENEFIT_PLAN_14_2(FastingHelpers.stringWithArgs(R.string.plan_onboarding_plan_14_reduce_fat_title), FastingHelpers.stringWithArgs(R.string.plan_onboarding_plan_14_reduce_fat_description), R.drawable.ic_plan_option_14_10_2),
    
    BENEFIT_PLAN_14_3(FastingHelpers.stringWithArgs(R.string.plan_onboarding_plan_14_more_energetic_title), FastingHelpers.stringWithArgs(R.string.plan_onboarding_plan_14_more_energetic_description), R.drawable.ic_plan_option_14_10_3),
    
    BENEFIT_PLAN_16_1(FastingHelpers.stringWithArgs(R.string.plan_onboarding_plan_16_flexible_title), FastingHelpers.stringWithArgs(R.string.plan_onboarding_plan_16_flexible_description), R.drawable.ic_plan_option_16_8_1),
    
    BENEFIT_PLAN_16_2(FastingHelpers.stringWithArgs(R.string.plan_onboarding_plan_16_boost_metabolism_title), FastingHelpers.stringWithArgs(R.string.plan_onboarding_plan_16_boost_metabolism_description), R.drawable.ic_plan_option_16_8_2),
    
    BENEFIT_PLAN_16_3(FastingHelpers.stringWithArgs(R.string.plan_onboarding_plan_16_disease_preventation_title), FastingHelpers.stringWithArgs(R.string.plan_onboarding_plan_16_disease_preventation_description), R.drawable.ic_plan_option_16_8_3),
    
    /**
     * The group whose names start with 18 is the only one with four members; the group starting
     * with 10 has two, and every other group has three.
     */
    BENEFIT_PLAN_18_1(FastingHelpers.stringWithArgs(R.string.plan_onboarding_plan_18_easy_title), FastingHelpers.stringWithArgs(R.string.plan_onboarding_plan_18_easy_description), R.drawable.ic_plan_option_18_6_1),
    
    BENEFIT_PLAN_18_2(FastingHelpers.stringWithArgs(R.string.plan_onboarding_plan_18_mental_clarity_title), FastingHelpers.stringWithArgs(R.string.plan_onboarding_plan_18_mental_clarity_description), R.drawable.ic_plan_option_18_6_2),
    
    BENEFIT_PLAN_18_3(FastingHelpers.stringWithArgs(R.string.plan_onboarding_plan_18_reduce_inflammation_title), FastingHelpers.stringWithArgs(R.string.plan_onboarding_plan_18_reduce_inflammation_description), R.drawable.ic_plan_option_18_6_3),
    
    BENEFIT_PLAN_18_4(FastingHelpers.stringWithArgs(R.string.plan_onboarding_plan_18_insulin_levels_title), FastingHelpers.stringWithArgs(R.string.plan_onboarding_plan_18_insulin_levels_description), R.drawable.ic_plan_option_18_6_4),
    
    BENEFIT_PLAN_20_1(FastingHelpers.stringWithArgs(R.string.plan_onboarding_plan_20_weight_loss_title), FastingHelpers.stringWithArgs(R.string.plan_onboarding_plan_20_weight_loss_description), R.drawable.ic_plan_option_20_4_1),
    
    BENEFIT_PLAN_20_2(FastingHelpers.stringWithArgs(R.string.plan_onboarding_plan_20_blood_sugar_title), FastingHelpers.stringWithArgs(R.string.plan_onboarding_plan_20_blood_sugar_description), R.drawable.ic_plan_option_20_4_2),
    
    BENEFIT_PLAN_20_3(FastingHelpers.stringWithArgs(R.string.plan_onboarding_plan_20_energy_intake_title), FastingHelpers.stringWithArgs(R.string.plan_onboarding_plan_20_energy_intake_description), R.drawable.ic_plan_option_20_4_3),
    
    BENEFIT_PLAN_23_1(FastingHelpers.stringWithArgs(R.string.plan_onboarding_plan_23_weight_loss_title), FastingHelpers.stringWithArgs(R.string.plan_onboarding_plan_23_weight_loss_description), R.drawable.ic_plan_option_23_1_1),
    
    /**
     * Its image is shared with BENEFIT_PLAN_10_2.
     */
    BENEFIT_PLAN_23_2(FastingHelpers.stringWithArgs(R.string.plan_onboarding_plan_23_food_title), FastingHelpers.stringWithArgs(R.string.plan_onboarding_plan_23_food_description), R.drawable.ic_plan_option_23_1_2),
    
    BENEFIT_PLAN_23_3(FastingHelpers.stringWithArgs(R.string.plan_onboarding_plan_23_metabolic_title), FastingHelpers.stringWithArgs(R.string.plan_onboarding_plan_23_metabolic_description), R.drawable.ic_plan_option_23_1_3);

    /**
     * The fields are declared in a different order from the constructor parameters; only the
     * constructor's order, title then description then image, matters to the constants above.
     */
    @NotNull
    private final LabelProvider description;
    private final int imageResId;
    @NotNull
    private final LabelProvider title;

    /**
     * Built once from values() during class initialization, after every constant exists, so
     * getEntries returns the same list every time instead of a fresh array.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    /**
     * Both text parameters are LabelProvider, so swapping title and description at a constant
     * compiles without error and only shows up on screen.
     */
    BenefitPlan(LabelProvider title, LabelProvider description, int imageResId) {
        this.title = title;
        this.description = description;
        this.imageResId = imageResId;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    /**
     * Each call returns the same LabelProvider instance that was stored when the constant was
     * created.
     */
    @NotNull
    public final LabelProvider getDescription() {
        return this.description;
    }

    /**
     * A drawable resource id; two pairs of plans return equal values here.
     */
    public final int getImageResId() {
        return this.imageResId;
    }

    @NotNull
    public final LabelProvider getTitle() {
        return this.title;
    }
}
