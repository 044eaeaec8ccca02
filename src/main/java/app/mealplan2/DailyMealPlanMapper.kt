package app.mealplan2

import app.core.MealTransform
import app.coroutines.GetSelectedFastingPlanInteractor
import app.meal.MealType
import app.remote.DataSource
import app.remote.RemoteDataSource
import common.PreferenceChangeListener
import comparators.ItemComparator

class DailyMealPlanMapper(
    mealPlanRepository: RemoteDataSource,
    val getSelectedFastingPlanInteractor: GetSelectedFastingPlanInteractor,
) {
    val mealPlanRepository: DataSource = mealPlanRepository

    /**
     * Throws IllegalStateException when no fasting plan is selected, before any request is made.
     * If two entries share a day number, associateBy keeps the later one.
     */
    suspend fun groupMealsByDay(year: Int, month: Int, day: Int): Map<Int, List<DailyMealPlanModel>> {
        val fastingPlan = getSelectedFastingPlanInteractor.getSelectedPlan()
            ?: throw IllegalStateException("Fasting plan not found")
        return (mealPlanRepository as RemoteDataSource).api.getDailyMealPlans(year, month, day)
            .associateBy(
                { calendarDay -> calendarDay.day },
                { calendarDay ->
                    val hasNoLastMeal = calendarDay.meals.none { it.type == MealType.LAST.key }
                    calendarDay
                        .meals
                        .asSequence()
                        .map(PreferenceChangeListener(28, fastingPlan))
                        .map(MealTransform(this, hasNoLastMeal, 3))
                        .sortedWith(ItemComparator(18))
                        .toList()
                },
            )
    }
}
