/*
 * Reacts to values from the insights fragment's flows in one of two modes chosen by kind. Kind 0
 * takes a Boolean and rebuilds the collapsing toolbar with a favorites button, whose icon shows
 * whether there are new saved insights, plus a profile button in the navigation container. Any
 * other kind takes a pair of a category list and a CoursesState and switches between the list and
 * the shimmer placeholder.
 */
package app.insights4

import android.view.View
import app.courses.CoursesState
import app.ui.activities.CoursesAdapter
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext
import tech.torravel.fastingapp.ui.widgets.CollapsingToolbarLayout
import fasteasy.dailyburn.fastingtracker.R

class InsightsFlowCollector(
    private val fragment: InsightsFragment,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Throws CancellationException if the collecting coroutine was cancelled, so no view is
        // touched after cancellation.
        coroutineContext.ensureActive()
        if (kind == 0) {
            val hasNewSavedInsightsFlow = value as Boolean
            val collapsingToolbar: CollapsingToolbarLayout = fragment.binding.collapsingToolbar
            // The containers are cleared before buttons are added, so repeated emissions replace
            // the buttons instead of stacking them.
            collapsingToolbar.binding.menuContainer.removeAllViews()
            if (hasNewSavedInsightsFlow) {
                collapsingToolbar.addActionButton(
                    iconResId = R.drawable.ic_new_favorites,
                    action = InsightsClickAction(fragment, 1),
                )
            } else {
                collapsingToolbar.addActionButton(
                    iconResId = R.drawable.ic_not_favorite,
                    action = InsightsClickAction(fragment, 1),
                )
            }

            val lambdaAdapter = InsightsClickAction(fragment, 2)
            val actionButton = collapsingToolbar.createActionButton(
                iconResId = R.drawable.ic_profile,
                action = lambdaAdapter,
            )
            val actionContainer = collapsingToolbar.binding.navigationContainer
            actionContainer.removeAllViews()
            actionContainer.addView(actionButton)
            return
        }

        val pair = value as Pair<*, *>
        val loadingError = fragment.insightsViewModel.loadingError.replayCache.lastOrNull()
        // While a loading error is present, the list and shimmer are left as they are.
        if (loadingError != null) {
            return
        }

        val categories = pair.first as List<*>
        // The list is shown only when both the categories and the course list are non-empty; in
        // any other case the recycler is hidden and the shimmer is shown.
        if (!categories.isEmpty()) {
            val courseState = pair.second as CoursesState
            if (!courseState.courseList.isEmpty()) {
                fragment.binding.recyclerView.visibility = View.VISIBLE
                fragment.binding.shimmerContainer.visibility = View.GONE
                // For example, categories [a, b] are submitted as [COURSES_BLOCK, a, b], which
                // keeps the courses block as the first row.
                fragment.categoryAdapter.submitList(listOf(CoursesAdapter.COURSES_BLOCK) + pair.first as List<*>)
                return
            }
        }

        fragment.binding.recyclerView.visibility = View.GONE
        fragment.binding.shimmerContainer.visibility = View.VISIBLE
    }
}
