package app.flow2

import fasteasy.dailyburn.fastingtracker.R

/**
 * Progress and toolbar default to on here, and only INTRO_VIDEO turns both off.
 */
enum class OnboardingIntro(
    override val id: String,
    override val navId: Int,
    override val actionId: Int,
    override val withProgress: Boolean = true,
    override val withToolbar: Boolean = true,
    override val analyticsId: String = id,
) : FlowStep {

    INTRO_VIDEO(
        id = "intro_video",
        navId = R.id.intro_video,
        actionId = R.id.action_global_intro_video,
        withProgress = false,
        withToolbar = false
    ),

    /**
     * Reported to analytics without the "_c" suffix that its id carries.
     */
    FAMILIARITY_C(
        id = "internal_familiarity_c",
        navId = R.id.fasting_familiarity_c,
        actionId = R.id.action_global_fasting_familiarity_c,
        analyticsId = "internal_familiarity"
    ),

    /**
     * This analyticsId equals RECOMMENDED_PLAN_C's id, so analytics keys and ids do not share one
     * namespace.
     */
    CHOOSE_PLAN(
        id = "internal_fasting_plan_c",
        navId = R.id.choose_plan,
        actionId = R.id.action_global_choose_plan,
        analyticsId = "internal_fasting_plan"
    ),

    RECOMMENDED_PLAN_C(
        id = "internal_fasting_plan",
        navId = R.id.recommended_plan,
        actionId = R.id.action_global_recommended_plan,
        analyticsId = "internal_get_ready"
    ),

    IN_APP_COACH(
        id = "in_app_coach",
        navId = R.id.in_app_coach,
        actionId = R.id.action_global_in_app_coach,
        analyticsId = "coach_intro"
    ),

}
