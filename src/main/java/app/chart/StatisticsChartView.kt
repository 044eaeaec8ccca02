/*
 * Draws the statistics screen's chart for one category at a time, as a bar chart for fasting,
 * hydration and steps or as a line chart for weight. The constructor builds one chart per
 * StatisticsCategory and stores it at the child index equal to that category's ordinal. setData
 * relies on that mapping: it looks the chart up by ordinal, clears it, rebuilds its data set,
 * renderer and axes for the category, then makes that child the displayed one. setOnClickCallback
 * attaches one click handler to every chart, so it covers all of them at any time after
 * construction.
 */
package app.chart

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ViewAnimator
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.core.view.get
import app.chart.format.CallbackAxisFormatter
import app.chart.format.CallbackEntryFormatter
import app.chart.format.DateAxisFormatter
import app.chart.format.DurationAxisFormatter
import app.chart.util.maxValue
import app.chart.util.toBarDataSet
import app.core2.WeightUnit
import app.core2.CountFormatter
import app.core2.UnitValueFormatter
import app.fasting.model.StatisticsCategory
import dimens.dpToPx
import app.ui.roundToDecimals
import chart.rounded.RoundedBarRenderer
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
import fasteasy.dailyburn.fastingtracker.R
import statistics.ChartData
import units.UnitSystem
import java.time.LocalDate

class StatisticsChartView(context: Context) : ViewAnimator(context, null) {

    init {
        // values() is ordered by ordinal, so the map and the forEach below insert children at
        // indices 0, 1, 2 in turn; addView with an index beyond the current child count would
        // throw, so this ascending order is what makes index == ordinal hold.
        StatisticsCategory.values().associate { category: StatisticsCategory ->
            category.ordinal to when (category) {
                StatisticsCategory.FASTING,
                StatisticsCategory.HYDRATION,
                StatisticsCategory.STEPS -> {
                    // One BarChart is shared by all three bar categories' slots (one instance
                    // each), and setData fully resets it on every call, so these constructor-time
                    // settings are the only ones that survive reuse.
                    BarChart(context).apply {
                        setDrawBarShadow(false) // Bars will have no shadow
                        setDrawValueAboveBar(true) // Bar value will be drawn above the bars if it is set to true.
                        isHighlightFullBarEnabled = false // Highlighting bars entirely, or only the specific stack value view
                        setFitBars(false)
                    }
                }
                StatisticsCategory.WEIGHT -> {
                    // WEIGHT is the only category given a LineChart, which is why setData's
                    // LineChart branch accepts only WEIGHT.
                    LineChart(context)
                }
            }
        }.forEach { (key, child) ->
            addView(child, key, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            // Every chart starts hidden; setData makes the selected one VISIBLE when data first
            // arrives for it.
            child.visibility = View.GONE
        }
    }

    /**
     * Picks the chart at chartData's category ordinal, rebuilds it from chartData, and shows it.
     * The dataMap keys are cast to Set<LocalDate> for the x-axis labels and its values are read in
     * iteration order, so bar and point positions follow the map's own order.
     */
    fun setData(chartData: ChartData) {
        val chartIndex = chartData.statisticCategory.ordinal
        // get(index) from androidx.core.view returns the child at that index and throws if the
        // index is out of range, so this depends on the init mapping above.
        val chartView = get(chartIndex)
        val goal = chartData.goal
        val dataValues = chartData.dataMap

        // Of the categories init maps to a BarChart, WEIGHT is never one, so only FASTING,
        // HYDRATION and STEPS normally reach this branch.
        if (chartView is BarChart) {
            // The goal line is only shown when at least one value is set and non-zero
            val barChartData = chartData.copy(
                goal = if (dataValues.values.any { it != 0f && it != null }) goal else null
            )
            // barGoal is null when every value is 0 or null, so no limit line is added and, for
            // fasting, every bar keeps the full colour.
            val barGoal = barChartData.goal
            val barValues = barChartData.dataMap
            val units = barChartData.units

            chartView.apply {
                // CLEAR, IN CASE WE'RE REUSING
                clear()
                // clear() drops the data but not limit lines, so this removal keeps a goal line
                // from the previous call from being left behind.
                axisLeft.removeAllLimitLines()

                when (barChartData.statisticCategory) {
                    // Fasting values are divided by 60 to get bar heights in hours; the axes are
                    // fixed at -3 to 30 on both sides, so heights above 30 are cut off.
                    StatisticsCategory.FASTING -> {
                        val gray = context.getColor(R.color.blue_dark_a10)
                        val gray60 = context.getColor(R.color.secondary_text)
                        val salmonA40 = context.getColor(R.color.salmon_a40)
                        val salmonA100 = context.getColor(R.color.salmon)

                        val redhatBold = ResourcesCompat.getFont(context, R.font.redhat_bold)
                        (0 until barValues.size).mapIndexed { index, position ->
                            val value = barValues.values.toList()[index] ?: 0f
                            // Bar height in whole hours; values in (0, 1] still get a visible bar
                            val hours = when {
                                // Nonzero values of an hour or less are forced up to a full bar of 1, so
                                // a very short fast is never drawn as empty.
                                value == 0f -> 0f
                                // Example: 45 gives 45 / 60 = 0.75, which is at most 1, so the bar
                                // is 1; 180 gives 3. Only the height is changed; the label text
                                // comes from DurationAxisFormatter, which is given the raw
                                // barValues.
                                value > 0f && value / 60 <= 1f -> 1f
                                else -> (value / 60).roundToDecimals(0)
                            }
                            // Bars sit at position + 0.5 so that they fall between the integer
                            // steps and line up with the centred x-axis labels set below.
                            BarEntry(position + 0.5f, hours)
                        }.let { entries ->
                            BarDataSet(entries, null).apply {
                                // A bar whose height in hours is below the goal gets the lighter
                                // salmon, so the goal is compared in the same units as y. Example:
                                // goal 16, bar 12 gives salmonA40, bar 16 gives salmonA100.
                                colors = values.map { if (barGoal != null && it.y < barGoal) salmonA40 else salmonA100 }
                            }
                        }.let {
                            // The renderer is replaced on every call and before setData, so the
                            // rounded renderer is always bound to this chart's current animator
                            // and viewport handler.
                            renderer = RoundedBarRenderer(chartView, animator, viewPortHandler, roundBottom = true)
                            arrayOf(it)
                        }.let { dataSets ->
                            BarData(*dataSets).apply {
                                setValueTypeface(redhatBold)
                                setValueTextColor(gray60)
                                setValueTextSize(12f)
                                setValueFormatter(
                                    DurationAxisFormatter(barValues, CountFormatter(context, 0))
                                )
                                // Fasting uses narrower bars than hydration and steps, which use
                                // 0.4.
                                barWidth = 0.25f
                            }
                        }.also { data ->
                            setData(data)
                        }
                        // CHART DEFAULTS
                        legend.isEnabled = false
                        // The extra bottom offset, dragging, tap highlighting, scaling and pinch
                        // zoom settings are repeated in every branch because clear() does not
                        // reset them and the chart should stay static.
                        setExtraBottomOffset(10f)
                        isDragEnabled = false
                        description = null
                        isHighlightPerTapEnabled = false
                        setDrawValueAboveBar(true)
                        setScaleEnabled(false)
                        setPinchZoom(false)

                        // X AXIS
                        xAxis.apply {
                            position = XAxis.XAxisPosition.BOTTOM
                            setTypeface(redhatBold)
                            textSize = 12f
                            textColor = gray60
                            gridColor = gray
                            granularity = 1f
                            // Labels come from the map keys, matching the order in which the bars
                            // were built from the values.
                            valueFormatter = DateAxisFormatter(barValues.keys as Set<LocalDate>)
                            setCenterAxisLabels(true)
                            setDrawAxisLine(false)
                        }
                        // LEFT AXIS
                        axisLeft.apply {
                            // The goal line is attached to the left axis, which bar data uses by
                            // default in MPAndroidChart; both axes share the same range, so the
                            // line matches the right-axis labels.
                            if (barGoal != null) {
                                addLimitLine(
                                    LimitLine(barGoal).apply {
                                        enableDashedLine(dpToPx(3f), dpToPx(3f), 0f)
                                        lineColor = salmonA100
                                        lineWidth = 1f
                                    }
                                )
                            }
                            axisMaximum = 30f
                            // The negative minimum puts the zero baseline slightly above the
                            // bottom edge of the plot.
                            axisMinimum = -3f
                            axisLineColor = gray
                            gridColor = gray
                            setDrawLimitLinesBehindData(true)
                            // The left axis draws no labels, grid or line and exists only to carry
                            // the goal line; all visible y labels come from the right axis.
                            setDrawLabels(false)
                            setDrawGridLines(false)
                            setDrawAxisLine(false)
                        }
                        // RIGHT AXIS
                        axisRight.apply {
                            setTypeface(redhatBold)
                            textSize = 12f
                            textColor = gray60
                            axisMaximum = 30f
                            axisMinimum = -3f
                            axisLineColor = gray
                            setDrawGridLines(false)
                            // Hiding the top label keeps the label at the fixed maximum, 30, from
                            // being drawn.
                            setDrawTopYLabelEntry(false)
                        }
                    }
                    StatisticsCategory.HYDRATION -> {
                        val gray = context.getColor(R.color.blue_dark_a10)
                        val gray60 = context.getColor(R.color.secondary_text)
                        val salmonA100 = context.getColor(R.color.salmon)
                        val redhatBold = ResourcesCompat.getFont(context, R.font.redhat_bold)

                        // The upper fallback depends on the unit system; the same constant is used
                        // whatever the goal is.
                        val accretionMax = when (units) {
                            UnitSystem.IMPERIAL -> {
                                86f
                            }
                            UnitSystem.METRIC -> {
                                3000f
                            }
                        }
                        // The y maximum is the result of maxValue on the non-null values with
                        // accretionMax as its argument, and it is shared by both axes so the bars
                        // and the right-axis labels agree.
                        val max = barValues.values
                            .filterNotNull()
                            .maxValue(accretionMax)

                        // The minimum is fixed per unit system and sits below zero, so there is
                        // space under the baseline.
                        val min = when (units) {
                            UnitSystem.IMPERIAL -> {
                                -10f
                            }
                            UnitSystem.METRIC -> {
                                -400f
                            }
                        }

                        // toBarDataSet builds the entries straight from the map, so, unlike
                        // fasting, no conversion or minimum bar height is applied here.
                        barValues.toBarDataSet().apply {
                            // Hydration bars all use one colour; the goal only affects the dashed
                            // limit line.
                            colors = mutableListOf(salmonA100)
                        }.let { dataSet ->
                            renderer = RoundedBarRenderer(chartView, animator, viewPortHandler, roundBottom = true)

                            arrayOf(dataSet)
                        }.let { dataSets ->
                            BarData(*dataSets).apply {
                                setValueTypeface(redhatBold)
                                setValueTextColor(gray60)
                                setValueTextSize(12f)
                                setValueFormatter(
                                    CallbackEntryFormatter {
                                        // Bar value labels use zero decimals while the right-axis
                                        // labels below use one, for the same unit system.
                                        UnitValueFormatter(units, 0)(it) as String
                                    }
                                )
                                barWidth = 0.4f
                            }
                        }.also { data ->
                            setData(data)
                        }

                        // CHART DEFAULTS
                        legend.isEnabled = false
                        setExtraBottomOffset(10f)
                        isDragEnabled = false
                        description = null
                        isHighlightPerTapEnabled = false
                        setDrawValueAboveBar(true)
                        setScaleEnabled(false)
                        setPinchZoom(false)

                        // X AXIS
                        xAxis.apply {
                            position = XAxis.XAxisPosition.BOTTOM
                            setTypeface(redhatBold)
                            textSize = 12f
                            textColor = gray60
                            gridColor = gray
                            granularity = 1f
                            valueFormatter = DateAxisFormatter(barValues.keys as Set<LocalDate>)
                            setCenterAxisLabels(true)
                            setDrawAxisLine(false)
                        }
                        // LEFT AXIS
                        axisLeft.apply {
                            if (barGoal != null) {
                                addLimitLine(
                                    LimitLine(barGoal).apply {
                                        enableDashedLine(dpToPx(3f), dpToPx(3f), 0f)
                                        lineColor = salmonA100
                                        lineWidth = 1f
                                    }
                                )
                            }

                            // When all values are null, max is whatever maxValue returns for an
                            // empty list given accretionMax.
                            axisMaximum = max
                            axisMinimum = min

                            axisLineColor = gray
                            gridColor = gray
                            setDrawLimitLinesBehindData(true)
                            setDrawLabels(false)
                            setDrawGridLines(false)
                            setDrawAxisLine(false)
                        }
                        // RIGHT AXIS
                        axisRight.apply {
                            setTypeface(redhatBold)
                            textSize = 12f
                            textColor = gray60
                            axisMaximum = max
                            axisMinimum = min
                            axisLineColor = gray
                            // The axis labels are formatted in the same unit system as the bar
                            // labels, so the scale and the values match.
                            valueFormatter = CallbackAxisFormatter {
                                UnitValueFormatter(units, 1)(it) as String
                            }
                            setDrawGridLines(false)
                            setDrawTopYLabelEntry(false)
                        }
                    }
                    // Steps uses fixed axis bounds of -2500 to 25000 on both axes, so daily counts
                    // above 25000 are cut off.
                    StatisticsCategory.STEPS -> {
                        val gray = context.getColor(R.color.blue_dark_a10)
                        val gray60 = context.getColor(R.color.secondary_text)
                        val salmonA100 = context.getColor(R.color.salmon)
                        val redhatBold = ResourcesCompat.getFont(context, R.font.redhat_bold)

                        barValues.toBarDataSet().apply {
                            colors = mutableListOf(salmonA100)
                        }.let { dataSet ->
                            renderer = RoundedBarRenderer(chartView, animator, viewPortHandler, roundBottom = false)
                            arrayOf(dataSet)
                        }.let { dataSets ->
                            BarData(*dataSets).apply {
                                setValueTypeface(redhatBold)
                                setValueTextColor(gray60)
                                setValueTextSize(12f)
                                setValueFormatter(
                                    CallbackEntryFormatter {
                                        // Bar labels and right-axis labels share CountFormatter
                                        // with one decimal.
                                        CountFormatter(context, 1)(it)
                                    }
                                )
                                barWidth = 0.4f
                            }
                        }.also { data ->
                            setData(data)
                        }

                        // CHART DEFAULTS
                        legend.isEnabled = false
                        setExtraBottomOffset(10f)
                        isDragEnabled = false
                        description = null
                        isHighlightPerTapEnabled = false
                        setDrawValueAboveBar(true)
                        setScaleEnabled(false)
                        setPinchZoom(false)

                        // X AXIS
                        xAxis.apply {
                            position = XAxis.XAxisPosition.BOTTOM
                            setTypeface(redhatBold)
                            textSize = 12f
                            textColor = gray60
                            gridColor = gray
                            granularity = 1f
                            valueFormatter = DateAxisFormatter(barValues.keys as Set<LocalDate>)
                            setCenterAxisLabels(true)
                            setDrawAxisLine(false)
                            // Steps is the only bar category with dashed vertical grid lines.
                            enableGridDashedLine(5f, 5f, 0f)
                        }
                        // LEFT AXIS
                        axisLeft.apply {
                            if (barGoal != null) {
                                // Unlike the other bar categories, the steps goal line is solid
                                // because no dash pattern is set.
                                addLimitLine(
                                    LimitLine(barGoal).apply {
                                        lineColor = salmonA100
                                        lineWidth = 1f
                                    }
                                )
                            }
                            axisMaximum = 25000f
                            axisMinimum = -2500f
                            // Left-axis grid lines are not turned off here, so horizontal grid
                            // lines are drawn at the left axis's steps in the gray colour.
                            granularity = 1f
                            axisLineColor = gray
                            gridColor = gray
                            setDrawLimitLinesBehindData(true)
                            setDrawLabels(false)
                            setDrawAxisLine(false)
                        }
                        // RIGHT AXIS
                        axisRight.apply {
                            setTypeface(redhatBold)
                            textSize = 12f
                            textColor = gray60
                            axisMaximum = 25000f
                            axisMinimum = -2500f
                            axisLineColor = gray
                            valueFormatter = CallbackAxisFormatter { CountFormatter(context, 1)(it) }
                            setDrawGridLines(false)
                            setDrawTopYLabelEntry(false)
                        }
                    }
                    StatisticsCategory.WEIGHT -> {
                        // This branch runs only if a BarChart were ever stored at WEIGHT's index,
                        // which init does not do.
                        throw IllegalArgumentException("Weight is not supported by BarChart")
                    }
                }
            }
        }

        if (chartView is LineChart) {
            // Unlike the bar branch, the goal is not cleared when there are no values; this flag
            // is used instead to decide whether the left axis and its goal line are set up.
            val hasValues = dataValues.values.any { it != 0f && it != null }

            chartView.apply {
                // CLEAR, IN CASE WE'RE REUSING
                clear()
                axisLeft.removeAllLimitLines()

                when (chartData.statisticCategory) {
                    StatisticsCategory.WEIGHT -> {
                        // A missing goal becomes 0, so the min calculation below then reaches down
                        // to 0 - 20 = -20.
                        val goalValue = goal ?: 0f

                        val gray = context.getColor(R.color.blue_dark_a10)
                        val gray60 = context.getColor(R.color.secondary_text)
                        val salmonA100 = context.getColor(R.color.salmon)
                        val redhatBold = ResourcesCompat.getFont(context, R.font.redhat_bold)

                        // Only the goal is converted for imperial units, from kilograms to pounds;
                        // the plotted values are used exactly as given.
                        val evaluatedGoal = when (chartData.units) {
                            UnitSystem.IMPERIAL -> {
                                WeightUnit.KILOGRAM.toPound(goalValue.toDouble())
                            }
                            UnitSystem.METRIC -> {
                                goalValue
                            }
                        }.toFloat()

                        // Example: values 70 and 72 with goal 68 give min(70, 68) - 20 = 48; with
                        // no non-null values the data side falls back to 0.
                        val min = minOf(dataValues.values.filterNotNull().minOrNull() ?: 0f, evaluatedGoal) - 20f
                        // The upper bound is maxValue on the values with the goal as argument,
                        // plus a 20 margin to match the lower bound.
                        val max = dataValues.values
                            .filterNotNull()
                            .maxValue(evaluatedGoal) + 20f

                        (0 until dataValues.count())
                            .asSequence()
                            .mapNotNull { index ->
                                dataValues.values.elementAt(index)?.let { value ->
                                    Entry(index.toFloat(), value)
                                }
                            }.toList()
                            .let { entries ->
                                LineDataSet(entries, null).apply {
                                    // Points are plotted against the right axis, so the right
                                    // axis's min and max below set where the line is drawn.
                                    axisDependency = YAxis.AxisDependency.RIGHT
                                    color = salmonA100
                                    circleHoleColor = Color.WHITE
                                    lineWidth = 8f
                                    circleRadius = 10.5f
                                    circleHoleRadius = 5f
                                    setCircleColor(salmonA100)
                                    setDrawCircleHole(true)

                                    // Point values are not labelled; only the axes carry text.
                                    setDrawValues(false)
                                }
                            }.let { dataSet ->
                                arrayOf(dataSet)
                            }.let {
                                LineData(*it)
                            }.also { lineData ->
                                setData(lineData)
                            }

                        // X AXIS
                        xAxis.apply {
                            position = XAxis.XAxisPosition.BOTTOM
                            setTypeface(redhatBold)
                            textSize = 12f
                            textColor = gray60
                            gridColor = gray
                            granularity = 1f

                            // The x range is fixed at 0 to 7 however many entries there are, and
                            // entries sit at their index, so a null value leaves a gap but does
                            // not shift later points. Example: 70, null, 71 plot at x 0 and 2.
                            axisMinimum = 0f
                            setAxisMaximum(7f)

                            // Labels come from the map keys, in the same order used to place the
                            // entries by index.
                            valueFormatter = DateAxisFormatter(dataValues.keys as Set<LocalDate>)
                            setCenterAxisLabels(true)
                            setDrawAxisLine(false)
                            enableGridDashedLine(5f, 5f, 0f)
                        }

                        // Without values, the left axis gets no goal line and keeps whatever range
                        // it had from before, since the earlier calls only removed its limit
                        // lines.
                        if (hasValues) {
                            // LEFT AXIS
                            axisLeft.apply {
                                addLimitLine(
                                    LimitLine(evaluatedGoal).apply {
                                        lineColor = salmonA100
                                        lineWidth = 1f
                                    }
                                )
                                // The left axis gets the same range as the right one, so the goal
                                // line lines up with the points drawn against the right axis.
                                axisMinimum = min
                                axisMaximum = max

                                gridColor = gray
                                granularity = 1f
                                setDrawLabels(false)
                                setDrawAxisLine(false)
                            }
                        }

                        // RIGHT AXIS
                        axisRight.apply {
                            setTypeface(redhatBold)
                            textSize = 12f
                            textColor = gray60
                            axisMinimum = min
                            axisMaximum = max

                            axisLineColor = gray
                            setDrawGridLines(false)
                            // The right axis shows only labels; its line and grid are hidden here.
                            setDrawAxisLine(false)
                            setDrawTopYLabelEntry(false)
                        }

                        // CHART DEFAULTS
                        legend.isEnabled = false
                        description = null
                        setExtraBottomOffset(10f)
                        isDragEnabled = false
                        isHighlightPerTapEnabled = false
                        setScaleEnabled(false)
                        setPinchZoom(false)
                        // The data was set before the axes were configured, so this recomputes the
                        // chart with the new axis settings before it is redrawn.
                        notifyDataSetChanged()
                        invalidate()
                    }
                    else -> {
                        // LineChart is used only for WEIGHT, so any other category here means
                        // chartData and the view's mapping disagree.
                        throw IllegalArgumentException("${chartData.statisticCategory} is not supported by LineChart")
                    }
                }
            }
        }

        // This also covers the first time a chart is shown, since init leaves all of them GONE.
        chartView.visibility = View.VISIBLE

        // displayedChild is assigned only when it changes, so calling setData again for the same
        // category does not switch the child to itself again.
        if (displayedChild != chartIndex) {
            displayedChild = chartIndex
        }
    }

    /**
     * Each chart gets a new listener that calls callback, replacing any earlier one; since init
     * adds all the charts, the callback covers every category.
     */
    fun setOnClickCallback(callback: () -> Unit) {
        children
            .forEach { view ->
                view.setOnClickListener { callback() }
            }
    }
}
