/*
 * Builds its own children: one `StatisticAverageView` for each `StatisticsCategory` constant,
 * added at the constant's ordinal, sized to fill the switcher and hidden. Callers pick a view by
 * ordinal and must make it visible themselves.
 */
package tech.torravel.fastingapp.ui.statistic.views.average

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ViewAnimator
import androidx.core.view.isVisible
import averageview.StatisticAverageView
import app.fasting.model.StatisticsCategory

internal class StatisticAverageSwitcher(context: Context, attrs: AttributeSet?) :
    ViewAnimator(context, attrs) {

    init {
        // One hidden average view per category, placed at the category's ordinal
        val viewMap = StatisticsCategory.values().associate { it.ordinal to StatisticAverageView(context) }
        // `associate` keeps the order of `values()`, so each index equals the current child count
        // when `addView` runs.
        viewMap.forEach { (index, view) ->
            addView(
                view,
                index,
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            )
            view.isVisible = false
        }
    }
}
