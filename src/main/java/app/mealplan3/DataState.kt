package app.mealplan3

/**
 * State with the loaded list of meals.
 */
data class DataState(
    val header: MealPlanHeader,
    val meals: List<Any>,
) : MealPlanStateHolder()
