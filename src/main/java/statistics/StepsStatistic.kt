/*
 * Supplies the steps category's chart, legend and average text through ConfigProvider. Unlike the
 * fasting and hydration statistics, the caller passes in the empty-state message, and the icon and
 * history title are null. The goal is optional, and the bottom button depends on
 * bottomButtonRequired.
 */
package statistics

import android.content.Context
import androidx.annotation.StringRes
import app.fasting.model.StatisticsCategory
import fasteasy.dailyburn.fastingtracker.R
import units.UnitSystem

data class StepsStatistic(
    override val emptyStateMessageResId: Int,
    override val fromDateTimestamp: Long,
    override val toDateTimestamp: Long,
    override val units: UnitSystem,
    val goal: Int?,
    val dateStepsMap: kotlin.collections.Map<*, kotlin.Number>,
    val averageForPrevWeek: Int,
    val bottomButtonRequired: Boolean,
) : ConfigProvider {

    override val category: StatisticsCategory
        get() = StatisticsCategory.STEPS

    override val iconResId: Int?
        get() = null

    override val historyTitleResId: Int?
        get() = null

    override val totalLabelResId: Int
        @StringRes get() = R.string.statistics_average_label

    /**
     * Each value is truncated to Int before it becomes a Float, so 1234.7 steps charts as 1234.
     */
    override fun getChartData(): ChartData = ChartData(
        category,
        dateStepsMap.mapValues { it.value.toInt().toFloat() },
        goal?.toFloat(),
        units,
        null,
    )

    override fun getBottomBarData(context: Context): BottomBarData {
        // The button text is null unless bottomButtonRequired is set. With a goal of 8000, the
        // legend value reads 8000 followed by the steps unit string; with no goal it is null.
        return BottomBarData(
            firstIconResId = R.drawable.ic_legend_line,
            firstLabelResId = R.string.statistics_legend_goal,
            buttonTextResId = if (bottomButtonRequired) {
                R.string.statistics_button_allow_access
            } else null,
            firstValue = getChartData().goal?.let { "${it.toInt()} ${context.getString(R.string.units_steps)}" }
        )
    }

    // Integer average over the days with at least one step
    override fun getTotalText(context: Context): String {
        return dateStepsMap
            .filter { it.value.toInt() > 0 }
            .run {
                if (isEmpty()) {
                    0
                } else {
                    // Integer division drops the remainder, so 5000, 0 and 3001 give 8001 / 2 =
                    // 4000. With no positive day the result is 0.
                    map { it.value.toInt() }.sum() / size
                }
            }.toString()
    }

}
