/*
 * Fetches the daily meal plans of the stored meal plan config from a given day and groups them by
 * calendar day. Each day's meals become DailyMeal items ordered by meal type.
 */
package app.mealplan2

import app.meal.DailyMeal
import app.meal.MealPlanConfig
import extensions.toArrayList
import app.coroutines.GetSelectedFastingPlanInteractor
import app.meal.MealType
import app.remote.DataSource
import app.remote.RemoteDataSource

class DailyMealPlanMapper(
    mealPlanRepository: RemoteDataSource,
    val getSelectedFastingPlanInteractor: GetSelectedFastingPlanInteractor,
) {
    val mealPlanRepository: DataSource = mealPlanRepository

    suspend operator fun invoke(day: Int, mealPlanConfig: MealPlanConfig?): Map<Int, List<DailyMeal>> {
        // Throws IllegalStateException when no fasting plan is selected, before any request is
        // made.
        val fastingPlan = getSelectedFastingPlanInteractor.getSelectedPlan()
            ?: throw IllegalStateException("Fasting plan not found")
        // A missing config or id throws IllegalArgumentException; if two entries share a day,
        // associateBy keeps the later one.
        return (mealPlanRepository as RemoteDataSource).api.getDailyMealPlans(requireNotNull(mealPlanConfig?.id), day, 1)
            .associateBy(
                { calendarDay -> calendarDay.day },
                { calendarDay ->
                    val hasNoLastMeal = calendarDay.meals.none { it.type == MealType.LAST.key }
                    calendarDay
                        .meals
                        .asSequence()
                        .map { meal -> DailyMeal(listOf(meal.recipe).toArrayList().first(), MealType.entries.first { it.key == meal.type }, null, meal.caloriesCoefficient) }
                        .sortedBy { it.mealType.ordinal }
                        .toList()
                },
            )
    }
}
