/*
 * Shows one statistic as a rounded card whose layout is inflated straight into this
 * ConstraintLayout and reached through `binding`. Setting `chartData` decides whether the
 * empty-state text shows and picks its wording by category. It then hands the data to the header
 * view and a rebuilt copy to the chart view. `showStatistic` fills the average view at the
 * category's ordinal inside `averageSwitcher`, labels it and brings that child forward. `action`
 * and `setOnClickCallback` only forward callbacks to the header and chart views.
 */
package tech.torravel.fastingapp.ui.statistic.views

import android.content.Context
import android.transition.Fade
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.core.view.isVisible
import averageview.StatisticAverageView
import chartdata.StatisticChartData
import databinding.ViewStatisticBinding
import fasteasy.dailyburn.fastingtracker.R
import statistic.StatisticCategory
import statistic.TrendDirection

class StatisticView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {
    /**
     * Passing `this` as the parent attaches the inflated views as children of this layout.
     */
    private val binding: ViewStatisticBinding =
        ViewStatisticBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The field keeps the last value assigned here; the header view is only written to, never read
     * back.
     */
    var action: (() -> Unit)? = null
        set(value) {
            binding.headerView.action = value
            field = value
        }

    /**
     * Has no backing field, so the getter reads the text view and never returns null.
     */
    var dateRange: String?
        get() = binding.tvDateRange.text.toString()
        set(value) {
            binding.tvDateRange.text = value
        }

    var chartData: StatisticChartData? = null
        set(value) {
            value?.let {
                // Fades only when a value was already set, so the first assignment shows without
                // animation; only the empty-state text is animated.
                if (field != null) {
                    val transition = Fade()
                        .addTarget(binding.tvEmptyState)
                        .setDuration(400)

                    TransitionManager.beginDelayedTransition(this, transition)
                }

                // Missing or zero values count as no data, except for steps
                val isDataEmpty = it.statisticCategory != StatisticCategory.STEPS && it.dataMap.values.all { value ->
                    value == null || value == 0f
                }
                // Either flag shows the empty state. A WEIGHT map whose values are all 0f counts
                // as empty, while an all-zero STEPS map counts only if `isDataEmpty` is true.
                val showEmptyState = isDataEmpty || it.isDataEmpty
                binding.tvEmptyState.isVisible = showEmptyState
                if (showEmptyState) {
                    binding.tvEmptyState.setText(
                        when (it.statisticCategory) {
                            StatisticCategory.FASTING -> R.string.statistics_empty_values_fasting
                            StatisticCategory.HYDRATION -> R.string.statistics_empty_values_hydration
                            StatisticCategory.WEIGHT -> R.string.statistics_empty_values_weight
                            StatisticCategory.STEPS -> R.string.statistics_empty_values_steps
                        }
                    )
                }
                binding.headerView.setData(it)
                // The chart gets a copy with `xAxisValues` set to null while the empty state
                // shows; every other field passes through unchanged.
                binding.chartView.setData(
                    StatisticChartData(
                        statisticCategory = it.statisticCategory,
                        dataMap = it.dataMap,
                        xAxisValues = it.xAxisValues.takeIf { !showEmptyState },
                        units = it.units,
                        chartRange = it.chartRange,
                        isDataEmpty = it.isDataEmpty,
                    )
                )
            }
            // A null value skips the block above and leaves the views as they were, but clears the
            // field, so the next non-null value appears without a fade.
            field = value
        }

    init {
        setBackgroundResource(R.drawable.bg_rounded_12_surface)
    }

    fun setOnClickCallback(callback: () -> Unit) {
        binding.chartView.setOnClickCallback(callback)
    }

    fun showStatistic(
        statisticCategory: StatisticCategory,
        averageValue: String?,
        direction: TrendDirection?
    ) {
        // Assumes that child N of the switcher belongs to the category with ordinal N.
        val viewIndex = statisticCategory.ordinal
        // The cast throws if that child is not a `StatisticAverageView`.
        val currentView = binding.averageSwitcher[viewIndex] as StatisticAverageView
        currentView.direction = direction
        currentView.setAverageValue(averageValue)

        currentView.setAverageLabel(
            when (statisticCategory) {
                StatisticCategory.FASTING -> currentView.context.getString(R.string.statistics_total_label)
                StatisticCategory.HYDRATION,
                StatisticCategory.STEPS ->
                    currentView.context.getString(R.string.statistics_average_label)

                StatisticCategory.WEIGHT -> {
                    // Any direction other than `UP_NEGATIVE`, null included, gets the lost label.
                    if (direction == TrendDirection.UP_NEGATIVE) {
                        currentView.context.getString(R.string.statistics_gain_label)
                    } else {
                        currentView.context.getString(R.string.statistics_lost_label)
                    }
                }
            }
        )

        // The child may start hidden, so it is made visible before it is shown.
        currentView.isVisible = true
        // The switcher is only told to switch when a different child is needed.
        if (binding.averageSwitcher.displayedChild != viewIndex) {
            binding.averageSwitcher.displayedChild = viewIndex
        }
    }
}
