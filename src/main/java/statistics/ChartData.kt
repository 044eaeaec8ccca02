/*
 * Carries one chart's points, keyed by any type with Float values, plus an optional goal and
 * current value.
 */
package statistics

import app.fasting.model.StatisticsCategory
import units.UnitSystem

data class ChartData(
    val statisticCategory: StatisticsCategory,
    val dataMap: kotlin.collections.Map<*, kotlin.Float>,
    val goal: kotlin.Float?,
    val units: UnitSystem,
    val currentValue: kotlin.Float?
)
