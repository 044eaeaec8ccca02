/*
 * Supplies the hydration category's chart, legend and average text through ConfigProvider. Values
 * go to the chart as Floats with no unit change. The legend shows the goal, formatted by
 * formatHydrationValue, and getTotalText averages over the entries with positive values.
 */
package statistics

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.fasting.model.StatisticsCategory
import app.ui.formatHydrationValue
import fasteasy.dailyburn.fastingtracker.R
import units.UnitSystem

data class HydrationStatistic(
    override val fromDateTimestamp: Long,
    override val toDateTimestamp: Long,
    override val units: UnitSystem,
    val goal: Float,
    val hydrationDataMap: kotlin.collections.Map<*, kotlin.Number>,
    val averageForPrevWeek: kotlin.Float
) : ConfigProvider {
    override val category: StatisticsCategory
        get() = StatisticsCategory.HYDRATION

    override val emptyStateMessageResId: Int
        @StringRes
        get() = R.string.statistics_empty_values_hydration

    override val iconResId: Int
        @DrawableRes
        get() = R.drawable.ic_statistic_hydration

    override val historyTitleResId: Int
        @StringRes
        get() = R.string.hydration_history_title

    override val totalLabelResId: Int
        @StringRes
        get() = R.string.statistics_average_label

    override fun getChartData(): ChartData {
        // Each Number becomes a Float, and the keys are kept as they are.
        val dataMap = hydrationDataMap.mapValues { it.value.toFloat() }
        return ChartData(
            category,
            dataMap,
            goal,
            units,
            null
        )
    }

    override fun getBottomBarData(context: Context): BottomBarData {
        // The goal is read back through getChartData, which holds the same Float. It is formatted
        // with floorFraction false, while the total text uses true.
        return BottomBarData(
            firstIconResId = R.drawable.ic_legend_line_dashed,
            firstLabelResId = R.string.statistics_legend_goal,
            buttonTextResId = R.string.statistics_button_log_liquid,
            firstValue = formatHydrationValue(
                units = units,
                context = context,
                value = getChartData().goal ?: 0f,
                floorFraction = false
            )
        )
    }

    // Average intake over the entries that have a positive value
    override fun getTotalText(context: Context): String {
        // The divisor counts only entries above zero, but the second loop sums every entry, so
        // zero days add nothing and do not lower the average. For example, 2.0, 0 and 1.0 give 3.0
        // / 2 = 1.5.
        var nonZeroValuesCount = 0
        var valueSum = 0f

        if (hydrationDataMap.isNotEmpty()) {
            hydrationDataMap.forEach {
                if (it.value.toFloat() > 0) {
                    nonZeroValuesCount++
                }
            }
        }

        // When no entry is positive, the division is skipped and 0 is formatted, so an empty map
        // yields the zero text rather than NaN.
        if (nonZeroValuesCount != 0) {
            hydrationDataMap.forEach {
                valueSum += it.value.toFloat()
            }
            valueSum /= nonZeroValuesCount
        }

        return formatHydrationValue(
            units = units,
            context = context,
            value = valueSum,
            floorFraction = true
        )
    }
}
