/*
 * Shows legend and action controls under a statistics chart, with one prebuilt
 * StatisticBottomBarView per StatisticCategory held as children of a ViewAnimator. The init block
 * creates and hides every child, placing each at the child index equal to its category's ordinal.
 * setData relies on that mapping to find the child, fill in values for its category, make it
 * visible and switch to it. The action property reads and writes the handler of whichever child is
 * displayed at that moment, so it should be set after setData has switched to the wanted category.
 */
package tech.torravel.fastingapp.ui.statistic.views.bottom_bar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ViewAnimator
import androidx.core.view.get
import androidx.core.view.isVisible
import category.StatisticCategory
import chartdata.StatisticChartData
import contextutils.ContextUtils
import fasteasy.dailyburn.fastingtracker.R
import hydration.HydrationFormatter
import viewutils.ResourceUtils
import weight.WeightFormatter

class StatisticBottomViewSwitcher
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet?
) : ViewAnimator(context, attrs) {
    init {
        // Keys are ordinals, which are unique and run from 0 upward in values() order, so adding
        // children in iteration order puts each one at the index equal to its key; a category with
        // ordinal 2 lands at child index 2.
        StatisticCategory.values()
            .associateBy(
                keySelector = { it.ordinal },
                valueTransform = {
                    when (it) {
                        // Icons, labels and button text per category are fixed here once; setData
                        // later changes only values and visibility.
                        StatisticCategory.FASTING -> StatisticBottomBarView(context).apply {
                            setFirstIcon(ContextUtils.getDrawable(context, R.drawable.ic_legend_circle_light))
                            setSecondIcon(ContextUtils.getDrawable(context, R.drawable.ic_legend_circle))
                            setFirstLabel(context.getString(R.string.statistics_legend_goal_not_met))
                            setSecondLabel(context.getString(R.string.statistics_legend_goal_reached))
                            setButtonText(context.getString(R.string.statistics_button_log_fast))
                        }

                        StatisticCategory.WEIGHT -> StatisticBottomBarView(context).apply {
                            setFirstIcon(ContextUtils.getDrawable(context, R.drawable.ic_legend_line))
                            setFirstLabel(context.getString(R.string.statistics_legend_goal))
                            setButtonText(context.getString(R.string.statistics_button_log))
                            setSecondLabel(context.getString(R.string.statistics_legend_current))
                        }

                        StatisticCategory.HYDRATION -> StatisticBottomBarView(context).apply {
                            setFirstIcon(ContextUtils.getDrawable(context, R.drawable.ic_legend_line_dashed))
                            setFirstLabel(context.getString(R.string.statistics_legend_goal))
                            setButtonText(context.getString(R.string.statistics_button_log))
                            // The hydration and steps bars show a single legend entry, so their
                            // second label is hidden from the start.
                            setSecondLabelVisible(false)
                        }

                        StatisticCategory.STEPS -> StatisticBottomBarView(context).apply {
                            setFirstIcon(ContextUtils.getDrawable(context, R.drawable.ic_legend_line))
                            setFirstLabel(context.getString(R.string.statistics_legend_goal))
                            setButtonText(context.getString(R.string.statistics_button_allow_access))
                            setSecondLabelVisible(false)
                        }
                    }
                }
            )
            .forEach { (key, value) ->
                addView(
                    value,
                    key,
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                )
                value.isVisible = false
            }
    }

    // Delegates to acton on the displayed child, so after setData switches category the new child
    // does not carry a handler set earlier for another one.
    var action: (() -> Unit)?
        set(value) {
            (this.currentView as StatisticBottomBarView).acton = value
        }
        get() = (this.currentView as StatisticBottomBarView).acton

    fun setData(chartData: StatisticChartData) {
        // True when any chart point differs from zero; with every point at 0f it is false and the
        // weight bar's second value is not rewritten.
        val hasNonZeroValue = chartData.points.values.any { it != 0f }

        val bottomBarView = this[chartData.category.ordinal] as StatisticBottomBarView

        when (chartData.category) {
            // Fasting only re-shows both legend entries and icons; it writes no values.
            StatisticCategory.FASTING -> {
                bottomBarView.apply {
                    setFirstLabelVisible(true)
                    setSecondLabelVisible(true)
                    setFirstIconVisible(true)
                    setSecondIconVisible(true)
                }
            }

            StatisticCategory.WEIGHT -> {
                bottomBarView.apply {
                    setFirstValue(
                        WeightFormatter.format(
                            context = context,
                            weight = chartData.value?.toDouble(),
                            weightUnits = chartData.units,
                            false
                        ).toString()
                    )
                    // The second weight is written only with a non-zero point and a non-null
                    // secondValue; otherwise the text from an earlier call stays on screen.
                    if (hasNonZeroValue && chartData.secondValue != null) {
                        setSecondValue(
                            WeightFormatter.format(
                                context = context,
                                weight = chartData.secondValue.toDouble(),
                                weightUnits = chartData.units,
                                false
                            ).toString()
                        )
                    }
                }
            }

            StatisticCategory.HYDRATION -> {
                bottomBarView.apply {
                    // A null value is formatted as 0f.
                    setFirstValue(
                        HydrationFormatter.format(
                            chartUnits = chartData.units,
                            context = context,
                            value = chartData.value ?: 0f,
                            false
                        )
                    )
                }
            }

            StatisticCategory.STEPS -> {
                bottomBarView.apply {
                    // toInt truncates, so 1234.9 shows as 1234 followed by the steps unit string;
                    // a null value shows 0.
                    setFirstValue("${chartData.value?.toInt() ?: 0} ${ResourceUtils.getString(this, R.string.units_steps)}")
                }
            }
        }

        // Needed because init hid every child and the switch below is skipped when this child is
        // already the displayed one.
        bottomBarView.visibility = View.VISIBLE

        // displayedChild changes only when the category differs, so repeated updates of the same
        // category do not repeat the switch.
        if (this.displayedChild != chartData.category.ordinal) {
            this.displayedChild = chartData.category.ordinal
        }
    }
}
