/*
 * Lists the intro screens of the onboarding flow as FlowStep constants, each tying a string id to
 * a navigation destination id and to the global action id that reaches it. The progress bar and
 * toolbar default to shown. analyticsId falls back to id unless a constant overrides it, so
 * several screens report under a shared analytics name.
 */
package app.flow2

import fasteasy.dailyburn.fastingtracker.R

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
     * Reports as internal_familiarity, which is also the id of FAMILIARITY_B, so both familiarity
     * screens share one analytics name.
     */
    FAMILIARITY_C(
        id = "internal_familiarity_c",
        navId = R.id.fasting_familiarity_c,
        actionId = R.id.action_global_fasting_familiarity_c,
        analyticsId = "internal_familiarity"
    ),

    CHOOSE_PLAN(
        id = "internal_fasting_plan_c",
        navId = R.id.choose_plan,
        actionId = R.id.action_global_choose_plan,
        analyticsId = "internal_fasting_plan"
    ),

    /**
     * Its id equals CHOOSE_PLAN's analyticsId, and its analyticsId matches READY_TO_BEGIN's, so
     * ids and analytics names cannot be treated as one key.
     */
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

    // The plan onboarding B's own screens (plan_b_onboarding_nav_graph); its recommended plan is RECOMMENDED_PLAN_C's
    // step, whose destination id (recommended_plan) that graph gives to its own screen.
    WELCOME(
        id = "internal_welcome",
        navId = R.id.welcome,
        actionId = R.id.action_global_welcome,
        withToolbar = false
    ),

    FAMILIARITY_B(
        id = "internal_familiarity",
        navId = R.id.fasting_familiarity_b,
        actionId = R.id.action_global_fasting_familiarity_b
    ),

    READY_TO_BEGIN(
        id = "internal_ready_to_begin",
        navId = R.id.ready_to_begin,
        actionId = R.id.action_global_ready_to_begin,
        analyticsId = "internal_get_ready"
    ),

}
