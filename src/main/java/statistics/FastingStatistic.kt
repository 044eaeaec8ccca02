/*
 * Supplies the fasting category's chart, legend and total text through ConfigProvider. Fasting
 * durations stay in milliseconds in fastingDataMap. getChartData converts each one to minutes,
 * while getTotalText sums the raw milliseconds and passes them to TextFormats for formatting.
 */
package statistics

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.core2.TextFormats
import app.fasting.model.StatisticsCategory
import fasteasy.dailyburn.fastingtracker.R
import java.util.concurrent.TimeUnit
import units.UnitSystem

data class FastingStatistic(
    override val fromDateTimestamp: Long,
    override val toDateTimestamp: Long,
    override val units: UnitSystem,
    val goal: Int,
    val fastingDataMap: kotlin.collections.Map<*, kotlin.Number>,
    val totalForPrevWeek: Long
) : ConfigProvider {
    override val category: StatisticsCategory
        get() = StatisticsCategory.FASTING

    override val emptyStateMessageResId: Int
        @StringRes
        get() = R.string.statistics_empty_values_fasting

    override val iconResId: Int
        @DrawableRes
        get() = R.drawable.ic_statistic_fasting

    override val historyTitleResId: Int
        @StringRes
        get() = R.string.fasting_history

    override val totalLabelResId: Int
        @StringRes
        get() = R.string.statistics_total_label

    // Fasting durations are stored in milliseconds and charted in minutes
    override fun getChartData(): ChartData {
        // TimeUnit.toMinutes truncates, so 5,459,999 ms becomes 90 minutes. The goal is only
        // turned into a Float, without any unit change, and no current value is set.
        return ChartData(
            StatisticsCategory.FASTING,
            fastingDataMap.mapValues { TimeUnit.MILLISECONDS.toMinutes(it.value.toLong()).toFloat() },
            goal.toFloat(),
            units,
            null
        )
    }

    override fun getBottomBarData(context: Context): BottomBarData {
        // Only legend icons, labels and the log-fast button text are set, so both legend values
        // stay null.
        return BottomBarData(
            firstIconResId = R.drawable.ic_legend_circle_light,
            secondIconResId = R.drawable.ic_legend_circle,
            firstLabelResId = R.string.statistics_legend_goal_not_met,
            secondLabelResId = R.string.statistics_legend_goal_reached,
            buttonTextResId = R.string.statistics_button_log_fast
        )
    }

    // Total fasting time over the whole period
    override fun getTotalText(context: Context): String {
        // Each Number is truncated to Long before it is added. For example, 3,600,000 and
        // 1,800,000 give 5,400,000 ms, and an empty map gives 0.
        return TextFormats.formatFastDuration(
            context = context,
            ms = fastingDataMap.values.fold(0L) { total, value -> total + value.toLong() }
        )
    }

}
