package statistics

import android.content.Context
import app.fasting.model.StatisticsCategory
import units.UnitSystem

/**
 * The statistic of one category for one period. iconResId and historyTitleResId can be null.
 */
interface ConfigProvider {
    val units: UnitSystem

    fun getBottomBarData(context: Context): BottomBarData

    fun getTotalText(context: Context): String

    fun getChartData(): ChartData

    val category: StatisticsCategory

    val iconResId: Int?

    val fromDateTimestamp: Long

    val totalLabelResId: Int

    val emptyStateMessageResId: Int

    val historyTitleResId: Int?

    val toDateTimestamp: Long
}
