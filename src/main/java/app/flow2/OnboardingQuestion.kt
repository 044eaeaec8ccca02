/*
 * Enumerates the onboarding question screens as FlowStep constants, each pairing a distinct string
 * id with a navigation destination id and the global action id used to reach it. A screen shows
 * both the progress bar and the toolbar unless its constant passes false. analyticsId always
 * equals id, since no constant here overrides it. The companion findById turns an id string back
 * into its constant and gives null for any id not listed here.
 */
package app.flow2

import fasteasy.dailyburn.fastingtracker.R

/**
 * The withProgress and withToolbar defaults are true here, the reverse of PurchaseFlow, so a new
 * screen that must hide them has to pass false explicitly.
 */
enum class OnboardingQuestion(
    override val id: String,
    override val navId: Int,
    override val actionId: Int,
    override val withProgress: Boolean = true,
    override val withToolbar: Boolean = true,
    override val analyticsId: String = id,
) : FlowStep {

    GENDER(
        id = "ob_gender",
        navId = R.id.gender,
        actionId = R.id.action_global_gender
    ),

    /**
     * Hides only the toolbar; the progress bar stays because withProgress keeps its default.
     */
    ACCOUNT_EXIST(
        id = "ob_account_exist",
        navId = R.id.account_exist,
        actionId = R.id.action_global_account_exist,
        withToolbar = false
    ),

    PREGNANT(
        id = "ob_pregnant",
        navId = R.id.pregnant,
        actionId = R.id.action_global_pregnant
    ),

    MEDICATIONS(
        id = "ob_medications",
        navId = R.id.medications,
        actionId = R.id.action_global_medications
    ),

    GOALS(
        id = "ob_goal",
        navId = R.id.goals,
        actionId = R.id.action_global_goals
    ),

    WATER(
        id = "ob_water",
        navId = R.id.water,
        actionId = R.id.action_global_water
    ),

    MEAL(
        id = "ob_meal",
        navId = R.id.meal,
        actionId = R.id.action_global_meal
    ),

    HAPPY_WEIGHT(
        id = "ob_happy_weight",
        navId = R.id.happy_weight,
        actionId = R.id.action_global_happy_weight
    ),

    ACTIVITY_LEVEL(
        id = "ob_activity_level",
        navId = R.id.activity_level,
        actionId = R.id.action_global_activity_level
    ),

    /**
     * The id reads ob_fasting_familiarity while the constant and destination are named fasting, so
     * lookups must use this string, not the constant name.
     */
    FASTING(
        id = "ob_fasting_familiarity",
        navId = R.id.fasting,
        actionId = R.id.action_global_fasting
    ),

    FASTING_AWARENESS(
        id = "ob_fasting_awareness",
        navId = R.id.fasting_awareness,
        actionId = R.id.action_global_fasting_awareness
    ),

    /**
     * DIETS_A has no plain DIETS counterpart in this enum, unlike the height, weight, target
     * weight and age screens.
     */
    DIETS_A(
        id = "ob_diets_a",
        navId = R.id.diets_a,
        actionId = R.id.action_global_diets_a
    ),

    DIETS_RESTRICTIONS(
        id = "ob_restrictive_diet",
        navId = R.id.diets_restrictions,
        actionId = R.id.action_global_diets_restrictions
    ),

    /**
     * The plain and _A variants of height, weight, target weight and age are separate constants
     * with their own ids and destinations, and this enum holds no rule for which one is used.
     */
    HEIGHT(
        id = "ob_height",
        navId = R.id.user_field_height,
        actionId = R.id.action_global_user_field_height,
    ),

    HEIGHT_A(
        id = "ob_height_a",
        navId = R.id.user_field_height_a,
        actionId = R.id.action_global_user_field_height_a,
    ),

    WEIGHT(
        id = "ob_weight",
        navId = R.id.user_field_weight,
        actionId = R.id.action_global_user_field_weight,
    ),

    WEIGHT_A(
        id = "ob_weight_a",
        navId = R.id.user_field_weight_a,
        actionId = R.id.action_global_user_field_weight_a,
    ),

    FIRST_MEAL(
        id = "ob_start_eating",
        navId = R.id.user_picker_field_first_meal,
        actionId = R.id.action_global_user_picker_field_first_meal,
    ),

    LAST_MEAL(
        id = "ob_last_meal",
        navId = R.id.user_picker_field_last_meal,
        actionId = R.id.action_global_user_picker_field_last_meal,
    ),

    TARGET_WEIGHT(
        id = "ob_target_weight",
        navId = R.id.user_field_target_weight,
        actionId = R.id.action_global_user_field_target_weight,
    ),

    TARGET_WEIGHT_A(
        id = "ob_target_weight_a",
        navId = R.id.user_field_target_weight_a,
        actionId = R.id.action_global_user_field_target_weight_a,
    ),

    CURRENT_BODY_TYPE(
        id = "ob_body_type",
        navId = R.id.current_body_type,
        actionId = R.id.action_global_current_body_type,
    ),

    TARGET_BODY_TYPE(
        id = "ob_target_body_type",
        navId = R.id.target_body_type,
        actionId = R.id.action_global_target_body_type,
    ),

    /**
     * Shown with neither the progress bar nor the toolbar, and its id has no ob_ prefix, unlike
     * most question ids.
     */
    CANCELLATION_REASONS(
        id = "cancellation_reasons",
        navId = R.id.cancellation_reasons,
        actionId = R.id.action_global_cancellation_reasons,
        withProgress = false,
        withToolbar = false
    ),

    SLEEP(
        id = "ob_sleep",
        navId = R.id.sleep,
        actionId = R.id.action_global_sleep
    ),

    TARGET_ZONES(
        id = "ob_target_zones",
        navId = R.id.target_zones,
        actionId = R.id.action_global_target_zones
    ),

    /**
     * Every email screen from here through EMAIL_A_CONSENT passes false for both flags, so none of
     * them shows the progress bar or the toolbar.
     */
    EMAIL_FORM(
        id = "ob_email_form",
        navId = R.id.enter_email,
        actionId = R.id.action_global_enter_email,
        withProgress = false,
        withToolbar = false
    ),

    EMAIL_CONSENT(
        id = "ob_email_consent",
        navId = R.id.email_consent,
        actionId = R.id.action_global_email_consent,
        withProgress = false,
        withToolbar = false
    ),

    EMAIL(
        id = "ob_email",
        navId = R.id.email,
        actionId = R.id.action_global_email,
        withProgress = false,
        withToolbar = false
    ),

    EMAIL_A(
        id = "ob_email_a",
        navId = R.id.email_a,
        actionId = R.id.action_global_email_a,
        withProgress = false,
        withToolbar = false
    ),

    EMAIL_A_EVIDENCE(
        id = "ob_email_a_evidence",
        navId = R.id.email_a_evidence,
        actionId = R.id.action_global_email_a_evidence,
        withProgress = false,
        withToolbar = false
    ),

    EMAIL_A_CONSENT(
        id = "ob_email_a_consent",
        navId = R.id.email_a_consent,
        actionId = R.id.action_global_email_a_consent,
        withProgress = false,
        withToolbar = false
    ),

    TAGS(
        id = "ob_tags",
        navId = R.id.tags,
        actionId = R.id.action_global_tags
    ),

    AGE(
        id = "ob_age",
        navId = R.id.user_field_age,
        actionId = R.id.action_global_user_field_age
    ),

    AGE_A(
        id = "ob_age_a",
        navId = R.id.user_field_age_a,
        actionId = R.id.action_global_user_field_age_a
    ),

    FORTUNATELY(
        id = "ob_fortunately",
        navId = R.id.fortunately,
        actionId = R.id.action_global_fortunately
    ),

    /**
     * Like ACCOUNT_EXIST, it drops the toolbar but keeps the progress bar.
     */
    FEEDBACK_SUMMARY(
        id = "ob_feedback_summary",
        navId = R.id.feedback_summary,
        actionId = R.id.action_global_feedback_summary,
        withToolbar = false
    ),

    /**
     * Shown without progress bar or toolbar, as GUIDE and WELTEVIO also are.
     */
    PLAN_READY(
        id = "ob_plan",
        navId = R.id.plan_ready,
        actionId = R.id.action_global_plan_ready,
        withProgress = false,
        withToolbar = false
    ),

    GUIDE(
        id = "ob_guides",
        navId = R.id.guides,
        actionId = R.id.action_global_guides,
        withProgress = false,
        withToolbar = false
    ),

    OCCASION(
        id = "ob_occasion",
        navId = R.id.occasion,
        actionId = R.id.action_global_occasion
    ),

    OCCASION_RESULT(
        id = "ob_occasion_result",
        navId = R.id.occasion_result,
        actionId = R.id.action_global_occasion_result
    ),

    WELTEVIO(
        id = "ob_weltevio",
        navId = R.id.weltevio,
        actionId = R.id.action_global_weltevio,
        withProgress = false,
        withToolbar = false
    ),

    UNFORTUNATELY(
        id = "ob_unfortunately",
        navId = R.id.unfortunately,
        actionId = R.id.action_global_unfortunately
    ),

    /**
     * This is the last constant, so the semicolon after it closes the entry list before the
     * companion object. Its id also lacks the ob_ prefix.
     */
    POLICY_CONSENT(
        id = "policy_consent",
        navId = R.id.policy_consent,
        actionId = R.id.action_global_policy_consent
    );

    companion object {

        /**
         * Scans values() in declaration order and returns the first constant whose id equals the
         * argument, or null when none does; because every id here is distinct, the result is
         * unambiguous. For example, findById("ob_goal") yields GOALS, while findById("GOALS")
         * yields null because the match is on id, not on name. values() builds a fresh array on
         * each call, so the lookup is linear in the number of constants.
         */
        fun findById(id: String): OnboardingQuestion? {
            return values().firstOrNull { it.id == id }
        }

    }

}
