package statistics

import android.content.Context
import app.core2.WeightUnit
import app.fasting.model.StatisticsCategory
import fasteasy.dailyburn.fastingtracker.R
import units.UnitSystem

/**
 * The weigh-ins of one period, by day, with the latest weight (the one the log button starts from) and the goal, all in
 * kilograms as stored; the chart and texts show them in the user's unit (the chart converts the goal itself).
 */
data class WeightStatistic(
    override val fromDateTimestamp: Long,
    override val toDateTimestamp: Long,
    override val units: UnitSystem,
    val goal: Float?,
    val weightDataMap: Map<*, Float>,
    val currentWeight: Double,
) : ConfigProvider {
    override val category: StatisticsCategory
        get() = StatisticsCategory.WEIGHT

    override val emptyStateMessageResId: Int
        get() = R.string.statistics_empty_values_weight

    override val iconResId: Int?
        get() = null

    override val historyTitleResId: Int
        get() = R.string.weight_history

    override val totalLabelResId: Int
        get() = R.string.statistics_legend_current

    override fun getChartData(): ChartData =
        ChartData(category, weightDataMap.mapValues { shown(it.value.toDouble()).toFloat() }, goal, units, shown(currentWeight).toFloat())

    override fun getBottomBarData(context: Context): BottomBarData = BottomBarData(
        firstIconResId = R.drawable.ic_legend_line,
        firstLabelResId = R.string.statistics_legend_goal,
        buttonTextResId = R.string.statistics_button_log,
        firstValue = goal?.let { formatWeight(context, it.toDouble()) },
    )

    override fun getTotalText(context: Context): String = formatWeight(context, currentWeight)

    private fun shown(kg: Double): Double = if (units == UnitSystem.METRIC) kg else WeightUnit.KILOGRAM.toPound(kg)

    private fun formatWeight(context: Context, weight: Double): String =
        "%.1f %s".format(shown(weight), context.getString(if (units == UnitSystem.METRIC) R.string.units_kg else R.string.units_lb))
}
