/*
 * Wraps the DailyWeightQuery so it can be injected as a weight dependency.
 */
package app.insights3

import app.user2.DailyWeightQuery

class WeightUseCases(
    val getWeightByDateRangeInteractor: DailyWeightQuery,
)
