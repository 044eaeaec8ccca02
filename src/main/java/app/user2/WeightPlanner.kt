package app.user2

import app.sequence2.SequenceBuilders
import java.time.LocalDate
import weightprogress.MonthlyWeightProgress

class WeightPlanner {

    /**
     * Keys come from the generated sequence. Up to 24.9 maps to 1.0, 25.0–29.9 to 1.5, 30.0–34.9
     * to 1.7, and any other key to 2.0.
     */
    val factorByValue: Map<Double, Double> = SequenceBuilders.generate(0.0, BmiSteps.next)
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
                weightInKg = if (index == 0) startingWeight else null,
                monthStartDate = if (index == 0) {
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
