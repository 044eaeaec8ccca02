package app.user2

import app.util.roundToScale
import java.math.RoundingMode
import java.time.LocalDate
import weightprogress.MonthlyWeightProgress

class WeightPlanner {

    /**
     * Keys come from the generated sequence. Up to 24.9 maps to 1.0, 25.0–29.9 to 1.5, 30.0–34.9
     * to 1.7, and any other key to 2.0.
     */
    // The BMI keys run from 0.0 to 100.0 in steps of 0.1, each rounded to one decimal.
    val factorByValue: Map<Double, Double> = generateSequence(0.0) { (it + 0.1).roundToScale(1, RoundingMode.HALF_UP).takeIf { next -> next <= 100.0 } }
        .associateWith { value ->
            when {
                value <= 24.9 -> 1.0
                value in 25.0..29.9 -> 1.5
                value in 30.0..34.9 -> 1.7
                else -> 2.0
            }
        }

    fun buildChartPoints(
        startingWeight: Double,
        planStartDate: LocalDate
    ): ArrayList<MonthlyWeightProgress> {
        // Always five points. Only the first carries a weight and the exact start date; later
        // points fall on the 1st of each following month, e.g. a start on the 17th gives 17th,
        // then 1st of the next four months.
        return (0..4).mapTo(ArrayList()) { index ->
            MonthlyWeightProgress(
                weight = if (index == 0) startingWeight else null,
                date = if (index == 0) {
                    planStartDate
                } else {
                    planStartDate
                        .withDayOfMonth(1)
                        .plusMonths(index.toLong())
                }
            )
        }
    }
}
