/*
 * Turns a user's current and target weight into dated chart points and emits them into the view
 * model's result state, along with the units, the target weight and the final date. When weight
 * loss is needed, a duration is derived from a BMI-keyed weekly rate. That duration is split into
 * calendar months and spread over five points.
 */
package app.occasion

import app.core2.DateRange
import app.meal3.MutableUser
import app.pedometer.util.today
import app.util.CodeHelpers
import app.util.roundToScale
import java.math.RoundingMode
import java.time.LocalDate
import java.util.TreeSet
import kotlin.math.ceil
import tech.torravel.fastingapp.ui.onboarding.zenleto.occasion.OccasionViewModel
import weightprogress.MonthlyWeightProgress
import weightprogress.MonthlyWeightProgressData

/**
 * Builds the monthly weight progress plan from the user's current and target weight
 * and publishes it to the view model's result state.
 */
object OccasionPlanLoader {

    suspend fun loadOccasionPlan(
        user: MutableUser,
        viewModel: OccasionViewModel,
    ) {
        val currentWeightKg = user.weightKg
        val targetWeightKg = user.targetWeightKg
        // Rounded to one decimal, half up, before being used as the factorByValue key.
        val bmi = user.bmi.roundToScale(1, RoundingMode.HALF_UP)
        val expectedWeightProgressInteractor = viewModel.expectedWeightProgressInteractor

        val chartPoints = if (targetWeightKg >= currentWeightKg) {
            expectedWeightProgressInteractor.buildChartPoints(currentWeightKg, today())
        } else {
            val diff = currentWeightKg - targetWeightKg
            // getValue throws NoSuchElementException when the rounded BMI has no entry in
            // factorByValue.
            val weeklyDifference = (expectedWeightProgressInteractor.factorByValue
                .getValue(bmi.roundToScale(1, RoundingMode.HALF_UP)) as Number).toDouble()
            // For example, 6 kg at 0.5 kg a week gives 12 weeks, which is 84 days; ceil rounds a
            // partial day up.
            val daysToLoseWeight =
                ceil(diff / weeklyDifference * 7).toLong()
            val renteRen = today().plusDays(daysToLoseWeight)

            // This gives one sorted, duplicate-free first-of-month date for each calendar month
            // the range touches.
            val monthStarts = DateRange(today(), renteRen)
                .asSequence()
                .map { it.withDayOfMonth(1) }
                .toCollection(TreeSet<LocalDate>())
            val size = monthStarts.size
            // The first and last points use the exact start and final dates
            val dates = monthStarts.mapIndexed { index, date ->
                require(size > 0) { "Invalid date final date" }
                // With a single entry, index 0 matches first, so that entry becomes today.
                when (index) {
                    0 -> today()
                    size - 1 -> renteRen
                    else -> date
                }
            }

            // With one month only, the interactor builds the points from the target weight and the
            // end date.
            if (dates.size == 1) {
                expectedWeightProgressInteractor.buildChartPoints(targetWeightKg, renteRen)
            } else if (dates.size in 2..4) {
                // For example, three dates and 6 kg give steps of 3 kg that reach the target on
                // the last date; slots 3 and 4 get a null weight.
                val diffEvenly = diff / (dates.size - 1)
                (0..4).map { index ->
                    val weight = if (index <= dates.size - 1) {
                        currentWeightKg - diffEvenly * index
                    } else null

                    MonthlyWeightProgress(
                        weight = weight?.let { it.roundToScale(2, RoundingMode.HALF_UP) },
                        date = if (dates.size > index) {
                            dates[index]
                        } else {
                            // Index 3 gets the month after the last date, and index 4 the month
                            // after that.
                            dates.last().withDayOfMonth(1).plusMonths(index.toLong() - dates.size + 1)
                        },
                    )
                }
            } else {
                // For example, six months and 6 kg give a step of 1, so the points are current,
                // current-1, target+1, then target on the end date, then a null-weight month after
                // it.
                val diffEvenly = diff / dates.size
                (0..4).map { index ->
                    val weight = when {
                        index < 2 -> currentWeightKg - diffEvenly * index
                        index == 2 -> targetWeightKg + diffEvenly
                        index == 3 -> targetWeightKg
                        else -> null // index == 4
                    }
                    val date = when (index) {
                        2 -> CodeHelpers.getFromEnd(ArrayList(dates), 2) as LocalDate
                        3 -> dates.last()
                        4 -> dates.last().withDayOfMonth(1).plusMonths(1)
                        else -> dates[index]
                    }
                    MonthlyWeightProgress(
                        weight = weight?.let { it.roundToScale(2, RoundingMode.HALF_UP) },
                        date = date,
                    )
                }
            }
        }

        val monthlyData = MonthlyWeightProgressData(
            progressList = ArrayList(chartPoints),
            units = user.units,
            targetWeight = targetWeightKg,
            finalDate = chartPoints.last { it.weight != null }.date,
        )

        val resultState = viewModel.resultState
        resultState.emit(monthlyData)
    }
}
