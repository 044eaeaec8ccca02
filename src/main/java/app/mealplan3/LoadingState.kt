package app.mealplan3

/**
 * Loading state; only the header is available.
 */
data class LoadingState(
    override val header: MealPlanHeader,
) : MealPlanStateHolder()
