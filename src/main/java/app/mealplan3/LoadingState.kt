package app.mealplan3

/**
 * Loading state; only the header is available.
 */
data class LoadingState(
    val header: MealPlanHeader,
) : MealPlanStateHolder()
