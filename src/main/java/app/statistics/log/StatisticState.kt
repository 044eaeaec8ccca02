/*
 * UI state holding units, selectable types, possibly absent statistic data and a next-date
 * availability flag.
 */
package app.statistics.log

import app.state4.UiState
import statistics.ConfigProvider
import statistics.StatisticType
import units.UnitSystem

data class StatisticState(
    val units: UnitSystem,
    val typeList: List<StatisticType>,
    val statisticData: ConfigProvider?,
    val nextDateAvailable: Boolean
) : UiState
