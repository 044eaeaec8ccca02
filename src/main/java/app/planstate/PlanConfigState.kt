package app.planstate

/**
 * A meal-plan screen's state as app.mealplan4.MealPlanStateReducer's second kind updates it: whether a meal-plan
 * config is stored. Written from that call alone.
 */
data class PlanConfigState(val hasConfig: Boolean)
