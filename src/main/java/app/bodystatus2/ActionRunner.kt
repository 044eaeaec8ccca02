package app.bodystatus2

import android.os.Bundle
import android.view.View
import app.binding.FragmentInsightsBinding
import app.courses.OnReloadClicked
import androidx.navigation.fragment.findNavController
import app.insights.InsightsTab as ReadModeSource
import app.insights4.InsightsFragment
import app.shared.AppUtils
import app.story.Story
import app.common.SharedHelpers
import fasting.FastingPlan
import tech.torravel.fastingapp.ui.fasting.details.FastingPlanDetailsFragment
import fasteasy.dailyburn.fastingtracker.R
import navigation.safeNavigate as navigateSafe
import tech.torravel.fastingapp.ui.insights.category.InsightsCategoryFragment

/**
 * Runs one of several captured actions, selected by [switchId], on [receiver] and [argument].
 */
@Suppress("UNCHECKED_CAST")
class ActionRunner(
    @JvmField val receiver: Any?,
    @JvmField val switchId: Int,
    @JvmField val argument: Any?
) : () -> Any {

    /**
     * Each id expects fixed receiver and argument types. A mismatched pair throws
     * ClassCastException at the cast. Id 1 (the plan details' eating window opens its editor), id 6 (the insights tab's
     * error container retries), ids 7 and 8 (a story opened in read mode from the insights tab and from a
     * category) are here; the others wait in ActionRunnerPending until their screens compile.
     */
    fun perform() {
        when (switchId) {
            1 -> {
                // The motion state is saved before navigating away, while the fragment's views
                // still exist.
                val target = receiver as FastingPlanDetailsFragment
                target.saveMotionState()
                val plan = argument as FastingPlan
                val args = SharedHelpers.eatingWindowArgs(
                    plan.eatingStartTime,
                    plan.eatingEndTime,
                    "eating_window__screen__load"
                )
                target.findNavController()
                    .navigateSafe(R.id.action_fasting_protocol_to_eating_window, args)
            }

            6 -> {
                // Shimmer is shown and both list and error are hidden before loading starts. A
                // failed load then goes to the view model's handleError instead of leaving the old list
                // visible.
                val binding = receiver as FragmentInsightsBinding
                binding.recyclerView.visibility = View.GONE
                binding.errorContainer.visibility = View.GONE
                binding.shimmerContainer.visibility = View.VISIBLE
                val fragment = argument as InsightsFragment
                val model = fragment.insightsViewModel
                model.loadInsights()
                fragment.coursesViewModel.sendEvent(OnReloadClicked.INSTANCE)
            }

            7 -> (receiver as InsightsFragment).findNavController()
                .navigateSafe(R.id.action_insights_to_read_mode, argument as Bundle?)

            8 -> {
                val fragment = receiver as InsightsCategoryFragment
                // Null placeholders from the paged snapshot are dropped before passing to read
                // mode.
                val insights = fragment.adapter.snapshot().toList().filterNotNull()
                // The favorites category is identified by the id "-1".
                val args = AppUtils.createStoryArgs(
                    argument as Story,
                    insights,
                    if (fragment.categoryId == "-1") ReadModeSource.FAVORITES else ReadModeSource.INSIGHTS,
                    favoriteArticlesAmount = if (fragment.categoryId == "-1") insights.size else 0
                )
                fragment.findNavController()
                    .navigateSafe(R.id.action_insights_category_to_read_mode, args)
            }
        }
    }

    override operator fun invoke(): Any {
        perform()
        // Actions return Unit because invoke must return a non-null Any.
        return Unit
    }
}
