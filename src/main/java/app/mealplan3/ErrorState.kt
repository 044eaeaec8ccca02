package app.mealplan3

/**
 * Error state showing the message resource [messageResId].
 */
data class ErrorState(
    val header: MealPlanHeader,
    val messageResId: Int,
) : MealPlanStateHolder()
