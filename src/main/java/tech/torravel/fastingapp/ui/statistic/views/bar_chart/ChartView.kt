/*
 * Shows one statistics chart at a time. The init block builds one chart per StatisticCategory and
 * adds it at the child index equal to that category's ordinal. setData looks the chart up by that
 * ordinal, rebuilds it from a StatisticChartData and makes it the displayed child. Fasting,
 * hydration and steps use bar charts that share most of their styling but differ in scaling,
 * colours and formatters, while weight uses a line chart. Every setData call first clears the
 * chart and removes its left-axis limit lines, so the same chart can be refilled any number of
 * times.
 */
package tech.torravel.fastingapp.ui.statistic.views.bar_chart

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ViewAnimator

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.core.view.get

import category.StatisticCategory

import charts.calculateMax
import charts.toBarDataSet

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

import common.FastingLabelFormatter
import common.HydrationAxisFormatter
import common.HydrationValueFormatter
import common.StepsAxisFormatter
import common.StepsValueFormatter
import common.WeightUnit

import fasteasy.dailyburn.fastingtracker.R

import formatter.AxisFormatterWrapper
import formatter.DateAxisFormatter
import formatter.FastingValueFormatter
import formatter.ValueFormatterWrapper

import renderer.RoundedBarChartRenderer

import statistic.StatisticChartData

import units.ChartUnits

import util.dpToPx
import util.roundTo

/**
 * ViewAnimator container whose children are the category charts. Only the two-argument constructor
 * with a non-null AttributeSet exists, which is the form used when the view is inflated from a
 * layout.
 */
class ChartView(
    context: Context,
    attrs: AttributeSet,
) : ViewAnimator(context, attrs) {

    /**
     * Builds the charts once, so setData only reconfigures existing views and never adds or
     * removes children.
     */
    init {
        // Maps each category ordinal to a new chart. The when is an exhaustive expression over the
        // enum, so adding a category fails to compile until it is given a chart type here.
        val charts = StatisticCategory.values().associateBy(
            keySelector = StatisticCategory::ordinal,
            valueTransform = {
                when (it) {
                    // These three categories share the BarChart type, and setData's BarChart
                    // branch tells them apart by category.
                    StatisticCategory.FASTING,
                    StatisticCategory.HYDRATION,
                    StatisticCategory.STEPS,
                    -> BarChart(context)

                    // Weight is the only category drawn as a line, so its slot is the only one
                    // holding a LineChart.
                    StatisticCategory.WEIGHT -> LineChart(context)
                }
            }
        )

        // associateBy keeps the order of values(), so the loop visits ordinals 0, 1, 2 and so on
        // in sequence.
        for ((index, chart) in charts) {
            val lp = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            // Each index equals the current child count when it is added, so child i ends up
            // holding the chart for the category with ordinal i. setData depends on this when it
            // calls this[ordinal].
            addView(chart, index, lp)
            // Charts stay hidden until setData fills them and makes one visible.
            chart.visibility = View.GONE
        }
    }

    /**
     * Fills the chart for chartData.category and switches to it. The chart type found at that slot
     * picks the branch, and a category that does not fit that chart type throws
     * IllegalArgumentException.
     */
    fun setData(chartData: StatisticChartData) {
        // The androidx get operator throws IndexOutOfBoundsException if no child exists at the
        // ordinal. This cannot happen while init adds one child per category.
        val view = this[chartData.category.ordinal]
        when (view) {
            is BarChart -> {
                // Without clear() the old data would stay on the chart, and without
                // removeAllLimitLines() each call would add one more goal line through
                // addLimitLine.
                view.clear()
                view.axisLeft.removeAllLimitLines()

                when (chartData.category) {
                    StatisticCategory.FASTING -> {
                        val values = chartData.values
                        val goal = chartData.goal

                        val colorA10 = view.context.getColor(R.color.blue_dark_a10)
                        val colorSecondaryText = view.context.getColor(R.color.secondary_text)
                        val colorSalmonA40 = view.context.getColor(R.color.salmon_a40)
                        val colorSalmon = view.context.getColor(R.color.salmon)
                        val fontBold = ResourcesCompat.getFont(view.context, R.font.redhat_bold)

                        // Builds one bar per map entry in the map's iteration order.
                        // DateAxisFormatter later reads values.keys in the same order, so each
                        // label lines up with its bar.
                        val barValues = (0 until values.size).mapIndexed { index, x ->
                            val value = values.values.toList()[index] ?: 0f

                            // Values above 0 and under an hour are shown as a minimal bar, the rest in hours
                            @Suppress("ConvertTwoComparisonsToRangeCheck")
                            val y = when {
                                // A null value is treated as 0 and gives a zero-height bar.
                                value == 0f -> 0f
                                // For example, 45 becomes 1f and 0.5 also becomes 1f, so a short
                                // nonzero value still shows a visible bar.
                                value > 0f && value < 60f -> 1f
                                else -> (value / 60).roundTo(0)
                            }

                            // Shifts each bar half a unit right: index 0 sits at x 0.5, so with
                            // barWidth 0.25 it spans from 0.375 to 0.625.
                            BarEntry(x + 0.5f, y)
                        }

                        // Colours are set per entry because they depend on the goal. With goal 16,
                        // a bar of 12 gets the faded salmon and a bar of 18 gets full salmon. With
                        // no goal, every bar is full salmon.
                        val barDataSet = BarDataSet(barValues, null).apply {
                            colors = this.values.map { entry ->
                                if (goal != null && entry.y < goal) colorSalmonA40
                                else colorSalmon
                            }
                        }

                        // The renderer is replaced on every call, with rounded tops for fasting.
                        view.renderer = RoundedBarChartRenderer(
                            /* chart = */ view,
                            /* animator = */ view.animator,
                            /* viewPortHandler = */ view.viewPortHandler,
                            /* shouldRoundTopCorner = */ true,
                        )

                        // The value formatter gets the raw values map, not the hour heights
                        // computed above.
                        view.data = BarData(barDataSet).apply {
                            setValueTypeface(fontBold)
                            setValueTextColor(colorSecondaryText)
                            j()
                            setValueFormatter(
                                FastingValueFormatter(
                                    values,
                                    FastingLabelFormatter(view.context)
                                )
                            )
                            // Bar width is in x-axis units, so 0.25 fills a quarter of each
                            // one-unit slot.
                            barWidth = 0.25f
                        }

                        // Turns off the legend, description, drag, zoom and tap highlighting, so
                        // the chart is display-only. Bar values are drawn above the bars.
                        with(view) {
                            legend.isEnabled = false
                            setExtraBottomOffset(10f)
                            isDragEnabled = false
                            description = null
                            isHighlightPerTapEnabled = false
                            setDrawValueAboveBar(true)
                            setScaleEnabled(false)
                            setPinchZoom(false)
                        }

                        // Labels sit below the bars. setCenterAxisLabels(true) centres them
                        // between grid positions, which matches the half-unit bar offset.
                        view.xAxis.apply {
                            position = XAxis.XAxisPosition.BOTTOM
                            typeface = fontBold
                            a()
                            textColor = colorSecondaryText
                            gridColor = colorA10
                            j()
                            valueFormatter = DateAxisFormatter(values.keys)
                            setCenterAxisLabels(true)
                            setDrawAxisLine(false)
                        }

                        // The left axis is used only to hold the goal line: its labels, grid and
                        // axis line are all turned off.
                        view.axisLeft.apply {
                            if (goal != null) {
                                addLimitLine(
                                    LimitLine(goal.toFloat()).apply {
                                        // The dash and gap lengths are 3 dp, converted to pixels.
                                        enableDashedLine(3f.dpToPx(), 3f.dpToPx(), 0f)
                                        lineColor = colorSalmon
                                        b()
                                    }
                                )
                            }

                            // The fasting scale is fixed from -3 to 30 whatever the data holds.
                            // The same range is set on the right axis, so its labels match the
                            // bars and the goal line drawn on the left axis.
                            axisMaximum = 30f
                            axisMinimum = -3f
                            axisLineColor = colorA10
                            gridColor = colorA10
                            setDrawLimitLinesBehindData(true)
                            setDrawLabels(false)
                            setDrawGridLines(false)
                            setDrawAxisLine(false)
                        }

                        // The right axis is the one that shows labels, in bold secondary-text
                        // style.
                        view.axisRight.apply {
                            typeface = fontBold
                            a()
                            textColor = colorSecondaryText

                            axisMaximum = 30f
                            axisMinimum = -3f
                            axisLineColor = colorA10
                            setDrawGridLines(false)
                            G = false
                        }
                    }

                    // Hydration uses one colour for all bars, a data-driven maximum and a minimum
                    // that depends on the unit system.
                    StatisticCategory.HYDRATION -> {
                        val values = chartData.values
                        val goal = chartData.goal
                        val units = chartData.units

                        val colorA10 = view.context.getColor(R.color.blue_dark_a10)
                        val colorSecondaryText = view.context.getColor(R.color.secondary_text)
                        val colorSalmon = view.context.getColor(R.color.salmon)
                        val fontBold = ResourcesCompat.getFont(view.context, R.font.redhat_bold)

                        // Null values are dropped before calculateMax. The goal argument passed
                        // differs by unit system.
                        val maximum = when (units) {
                            ChartUnits.IMPERIAL -> calculateMax(
                                values = values.values.filterNotNull(),
                                goal = 86f,
                            )

                            ChartUnits.METRIC -> calculateMax(
                                values = values.values.filterNotNull(),
                                goal = 3000f,
                            )
                        }

                        // The negative floor leaves space below the zero line, with a different
                        // size for each unit system.
                        val minimum = when (units) {
                            ChartUnits.IMPERIAL -> -10f
                            ChartUnits.METRIC -> -400f
                        }

                        // toBarDataSet builds the entries from the values map. A one-element
                        // colour list gives every bar the same salmon.
                        val barDataSet = values
                            .toBarDataSet()
                            .apply {
                                colors = mutableListOf(colorSalmon)
                            }

                        view.renderer = RoundedBarChartRenderer(
                            /* chart = */ view,
                            /* animator = */ view.animator,
                            /* viewPortHandler = */ view.viewPortHandler,
                            /* shouldRoundTopCorner = */ true,
                        )
                        // Values are formatted by HydrationValueFormatter for the same units used
                        // for the axis range.
                        view.data = BarData(barDataSet).apply {
                            setValueTypeface(fontBold)
                            setValueTextColor(colorSecondaryText)
                            j()
                            setValueFormatter(
                                ValueFormatterWrapper(HydrationValueFormatter(units))
                            )
                            barWidth = 0.4f
                        }

                        with(view) {
                            legend.isEnabled = false
                            setExtraBottomOffset(10f)
                            isDragEnabled = false
                            description = null
                            isHighlightPerTapEnabled = false
                            setDrawValueAboveBar(true)
                            setScaleEnabled(false)
                            setPinchZoom(false)
                        }

                        view.xAxis.apply {
                            position = XAxis.XAxisPosition.BOTTOM
                            typeface = fontBold
                            a()
                            textColor = colorSecondaryText
                            gridColor = colorA10
                            j()
                            valueFormatter = DateAxisFormatter(values.keys)
                            setCenterAxisLabels(true)
                            setDrawAxisLine(false)
                        }

                        view.axisLeft.apply {
                            if (goal != null) {
                                addLimitLine(
                                    LimitLine(goal.toFloat()).apply {
                                        enableDashedLine(3f.dpToPx(), 3f.dpToPx(), 0f)
                                        lineColor = colorSalmon
                                        b()
                                    }
                                )
                            }

                            // Left and right axes get the same computed range so the goal line,
                            // the bars and the right-axis labels share one scale.
                            axisMaximum = maximum
                            axisMinimum = minimum
                            axisLineColor = colorA10
                            gridColor = colorA10
                            setDrawLimitLinesBehindData(true)
                            setDrawLabels(false)
                            setDrawGridLines(false)
                            setDrawAxisLine(false)
                        }

                        view.axisRight.apply {
                            typeface = fontBold
                            a()
                            textColor = colorSecondaryText

                            axisMaximum = maximum
                            axisMinimum = minimum
                            axisLineColor = colorA10
                            // Right-axis labels are formatted for the same units.
                            valueFormatter = AxisFormatterWrapper(HydrationAxisFormatter(units))
                            setDrawGridLines(false)
                            G = false
                        }
                    }

                    // Steps uses a fixed scale from the companion constants, with square bar tops.
                    StatisticCategory.STEPS -> {
                        val values = chartData.values
                        val goal = chartData.goal

                        val colorA10 = view.context.getColor(R.color.blue_dark_a10)
                        val colorSecondaryText = view.context.getColor(R.color.secondary_text)
                        val colorSalmon = view.context.getColor(R.color.salmon)
                        val fontBold = ResourcesCompat.getFont(view.context, R.font.redhat_bold)

                        val barDataSet = values
                            .toBarDataSet()
                            .apply {
                                colors = mutableListOf(colorSalmon)
                            }

                        // Unlike fasting and hydration, the steps bars are drawn with
                        // shouldRoundTopCorner set to false.
                        view.renderer = RoundedBarChartRenderer(
                            /* chart = */ view,
                            /* animator = */ view.animator,
                            /* viewPortHandler = */ view.viewPortHandler,
                            /* shouldRoundTopCorner = */ false,
                        )
                        view.data = BarData(barDataSet).apply {
                            setValueTypeface(fontBold)
                            setValueTextColor(colorSecondaryText)
                            j()
                            setValueFormatter(ValueFormatterWrapper(StepsValueFormatter))
                            barWidth = 0.4f
                        }

                        with(view) {
                            legend.isEnabled = false
                            setExtraBottomOffset(10f)
                            isDragEnabled = false
                            description = null
                            isHighlightPerTapEnabled = false
                            setDrawValueAboveBar(true)
                            setScaleEnabled(false)
                            setPinchZoom(false)
                        }

                        view.xAxis.apply {
                            position = XAxis.XAxisPosition.BOTTOM
                            typeface = fontBold
                            a()
                            textColor = colorSecondaryText
                            gridColor = colorA10
                            j()
                            valueFormatter = DateAxisFormatter(values.keys)
                            setCenterAxisLabels(true)
                            setDrawAxisLine(false)
                            // The vertical grid lines are dashed: 5 units of line, 5 units of gap,
                            // starting at phase 0.
                            enableGridDashedLine(5f, 5f, 0f)
                        }

                        view.axisLeft.apply {

                            // Unlike fasting and hydration, the steps goal line is solid because
                            // no dash is set.
                            if (goal != null) {
                                addLimitLine(
                                    LimitLine(goal.toFloat()).apply {
                                        lineColor = colorSalmon
                                        b()
                                    }
                                )
                            }

                            // Both axes use the same fixed range so the labels on the right axis
                            // match the bars and goal line on the left axis.
                            axisMaximum = ORIGINAL_MAX
                            axisMinimum = ORIGINAL_MIN
                            j()
                            axisLineColor = colorA10
                            gridColor = colorA10
                            setDrawLimitLinesBehindData(true)
                            setDrawLabels(false)
                            setDrawAxisLine(false)
                        }

                        view.axisRight.apply {
                            typeface = fontBold
                            a()
                            textColor = colorSecondaryText
                            axisMaximum = ORIGINAL_MAX
                            axisMinimum = ORIGINAL_MIN
                            axisLineColor = colorA10
                            valueFormatter =
                                AxisFormatterWrapper(StepsAxisFormatter(context = view.context))
                            setDrawGridLines(false)
                            G = false
                        }
                    }

                    // init places a LineChart in the weight slot, so this branch is reached only
                    // if that mapping changes.
                    StatisticCategory.WEIGHT -> {
                        throw IllegalArgumentException("Weight is not supported by BarChart")
                    }
                }
            }

            is LineChart -> {
                // Same reset as for bar charts, so repeated calls do not stack goal lines or keep
                // old data.
                view.clear()
                view.axisLeft.removeAllLimitLines()

                when (chartData.category) {
                    StatisticCategory.WEIGHT -> {
                        val values = chartData.values
                        // A missing goal becomes 0, so the weight chart always gets a goal line.
                        val goal = chartData.goal ?: 0F
                        val units = chartData.units

                        val colorA10 = view.context.getColor(R.color.blue_dark_a10)
                        val colorSecondaryText = view.context.getColor(R.color.secondary_text)
                        val colorSalmon = view.context.getColor(R.color.salmon)
                        val fontBold = ResourcesCompat.getFont(view.context, R.font.redhat_bold)

                        // The goal is treated as kilograms and converted to pounds for imperial
                        // units. The values themselves are used as given.
                        val goalAvg = when (units) {
                            ChartUnits.IMPERIAL -> WeightUnit.KILOGRAM.toPound(goal)
                            ChartUnits.METRIC -> goal
                        }.toFloat()
                        // Lowest value or goal, minus 20. With values 70 and 72 and goal 65, min
                        // is 65 - 20 = 45. With no values, the lower of 0 and the goal is used, so
                        // a goal of 65 gives -20.
                        val min = floatArrayOf(
                            values.values.filterNotNull().minOrNull() ?: 0F,
                            goalAvg,
                        ).min() - 20f
                        // calculateMax gets the non-null values and the converted goal, and 20 is
                        // added on top as headroom.
                        val max =
                            calculateMax(values.values.filterNotNull(), goalAvg) + 20f
                        // x is the index within the map. Null values are skipped, leaving a gap:
                        // [70, null, 71] gives points at x 0 and x 2.
                        val entries = (0 until values.size)
                            .asSequence()
                            .mapNotNull { idx -> values.values.toList()[idx]?.let { Entry(idx.toFloat(), it) } }
                            .toList()

                        view.data =
                            LineData(
                                LineDataSet(entries, null).apply {
                                    // The line follows the right axis. The goal line is on the
                                    // left axis, and both axes get the same range so the two stay
                                    // aligned.
                                    axisDependency = YAxis.AxisDependency.RIGHT
                                    setColor(colorSalmon)
                                    circleHoleColor = Color.WHITE
                                    lineWidth = 8f
                                    circleRadius = 10.5f
                                    circleHoleRadius = 5f
                                    setCircleColor(colorSalmon)
                                    G = true
                                    setDrawValues(false)
                                }
                            )

                        view.xAxis.apply {
                            position = XAxis.XAxisPosition.BOTTOM
                            typeface = fontBold
                            a()
                            textColor = colorSecondaryText
                            gridColor = colorA10
                            j()
                            // The x range is fixed at 0 to 7 regardless of how many values are
                            // given.
                            axisMinimum = 0.0f
                            axisMaximum = 7f
                            valueFormatter = DateAxisFormatter(values.keys)
                            setCenterAxisLabels(true)
                            setDrawAxisLine(false)
                            enableGridDashedLine(5f, 5f, 0f)
                        }

                        view.axisLeft.apply {
                            // Added on every call because the goal defaults to 0.
                            addLimitLine(
                                LimitLine(goalAvg).apply {
                                    lineColor = colorSalmon
                                    b()
                                }
                            )
                            // Same min and max as the right axis, so the goal line sits at the
                            // matching height next to the line data.
                            axisMinimum = min
                            axisMaximum = max
                            gridColor = colorA10
                            j()
                            setDrawLabels(false)
                            setDrawAxisLine(false)
                        }

                        // Only the right axis shows labels. The left axis has its labels and axis
                        // line turned off.
                        view.axisRight.apply {
                            typeface = fontBold
                            a()
                            textColor = colorSecondaryText
                            axisMinimum = min
                            axisMaximum = max
                            axisLineColor = colorA10
                            setDrawGridLines(false)
                            setDrawAxisLine(false)
                            G = false
                        }

                        with(view) {
                            legend.isEnabled = false
                            description = null
                            setExtraBottomOffset(10f)
                            isDragEnabled = false
                            isHighlightPerTapEnabled = false
                            setScaleEnabled(false)
                            setPinchZoom(false)
                            j()
                            // Requests a redraw once the data, axes and interaction settings are
                            // all in place.
                            invalidate()
                        }
                    }

                    else -> throw IllegalArgumentException("${chartData.category} is not supported by LineChart")
                }
            }
        }

        // Makes the filled chart visible, since init left every chart GONE.
        view.visibility = View.VISIBLE
        // Switches only when the category changes, so a repeated call for the shown category does
        // not call setDisplayedChild again. When it does switch, ViewAnimator hides the other
        // children.
        if (displayedChild != chartData.category.ordinal) {
            displayedChild = chartData.category.ordinal
        }
    }

    /**
     * Attaches the callback to every child, which means every category chart. Calling this again
     * replaces each chart's previous listener.
     */
    fun setOnClickCallback(callback: () -> Unit) {
        children.forEach {
            it.setOnClickListener { callback() }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        // Y axis range of the steps chart
        private const val ORIGINAL_MAX = 25_000f
        /**
         * The floor is one tenth of the maximum below zero, the same ratio as the fixed fasting
         * range of -3 to 30.
         */
        private const val ORIGINAL_MIN = -2_500f
    }
}
