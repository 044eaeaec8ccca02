/*
 * Maps a deep link value to the launch action it opens. Each constant carries its key string, and
 * toLaunchAction picks the action from the constant alone.
 */
package startscreen

import app.deeplink.DeeplinkAction
import app.fasting.model.StatisticsCategory

/**
 * The screens a deep link's deep_link_value can name, and the launch action each one opens.
 */
enum class DeepLinkValue(val key: String) {
    INSIGHTS_SCREEN("insights_screen"),
    HYDRATION_SCREEN("hydration_screen"),
    WEIGHT_POPUP("weight_popup"),
    MEAL_SCREEN("meal_screen"),
    TIMER_SCREEN("timer_screen"),
    HOME_SCREEN("home_screen"),
    MEAL_PLAN_SCREEN("meal_plan_screen"),
    RECIPES_SCREEN("recipes_screen"),
    KETO_MEAL_PLAN("keto_meal_plan"),
    STATISTICS_SCREEN("statistics_screen"),
    STATISTICS_STEPS_TAB("statistics_steps_tab"),
    JOURNAL("journal"),
    RATE_US("rate_us"),
    COURSE_SCREEN("course_screen");

    /**
     * Only the course branch reads subValue; every other constant returns the same action whatever
     * is passed.
     */
    fun toLaunchAction(subValue: String?, getValue: (String) -> String?): DeeplinkAction? = when (this) {
        INSIGHTS_SCREEN -> DeeplinkAction.ShowInsights
        HYDRATION_SCREEN -> DeeplinkAction.TrackHydration
        WEIGHT_POPUP -> DeeplinkAction.LogWeight
        MEAL_SCREEN -> DeeplinkAction.TrackMeal
        TIMER_SCREEN -> DeeplinkAction.OpenFasting
        HOME_SCREEN -> DeeplinkAction.OpenDashboard
        MEAL_PLAN_SCREEN -> DeeplinkAction.OpenMealPlan
        RECIPES_SCREEN -> DeeplinkAction.OpenRecipes
        KETO_MEAL_PLAN -> DeeplinkAction.OpenKetoMealPlan
        // Both statistics keys open the same action and differ only in the starting category:
        // fasting here, steps on the next line.
        STATISTICS_SCREEN -> DeeplinkAction.OpenStatistics(StatisticsCategory.FASTING)
        STATISTICS_STEPS_TAB -> DeeplinkAction.OpenStatistics(StatisticsCategory.STEPS)
        JOURNAL -> DeeplinkAction.OpenJournal
        RATE_US -> DeeplinkAction.RateUs
        // subValue is passed through unchanged and may be null.
        COURSE_SCREEN -> DeeplinkAction.OpenCourse(subValue)
    }
}
