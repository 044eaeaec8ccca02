/*
 * Builds a new MealTrackerState from the calorie target and a fetched meal result, ignoring the
 * incoming state. It shows the eaten calories and the rounded target as formatted kcal strings,
 * along with a progress fraction and an over-target flag.
 */
package app.dashboard

import app.fasting4.FastingHelpers.Companion.stringWithArgs
import app.dashboard2.MealTrackerState
import app.fasting.model.LoadedMealStatus
import app.format.formatNumber
import app.jalvavio.FetchMealResult
import fasteasy.dailyburn.fastingtracker.R
import tech.torravel.fastingapp.ui.dashboard.MealTrackerViewModel

class MealTrackerProgressUpdater constructor(
    private val calorieTarget: Double,
    private val mealResult: FetchMealResult,
    private val viewModel: MealTrackerViewModel
) : Function1<MealTrackerState, MealTrackerState> {

    override fun invoke(state: MealTrackerState): MealTrackerState {
        // round the calorie target to the nearest ten
        val target = calorieTarget.toInt()
        val temp = target / 10
        val roundedTarget = (if (target % 10 >= 5) {
            temp + 1
        } else {
            temp
        }) * 10

        // Calories are summed only for a LoadedMealStatus. Any other status shows 0.
        val accumulator = if (mealResult.status is LoadedMealStatus)
            mealResult.mealRecordList.fold(0) { acc, elem ->
                acc + elem.calories
            }
        else
            0

        val calories =
            stringWithArgs(R.string.dashboard_meal_kcal_format, formatNumber(accumulator, null))
        val total = stringWithArgs(
            R.string.dashboard_meal_kcal_format,
            formatNumber(roundedTarget, null)
        )
        // Progress uses the unrounded target and is not capped; for example, 2100 kcal against
        // 2000 gives 1.05. A zero target gives 0 instead of dividing by zero.
        val currentProgressF: Float =
            if (calorieTarget == 0.0) 0.0f else (accumulator / calorieTarget).toFloat()
        // The over-target flag compares against the rounded value, so 1994 kcal against a 1994.9
        // target, rounded to 1990, counts as over.
        return MealTrackerState(
            calories,
            accumulator,
            total,
            currentProgressF,
            accumulator > roundedTarget
        )
    }
}
