/*
 * Shows the insights section of the dashboard as one of three exclusive panels: a shimmer
 * placeholder, a horizontal list of story cards, or a warning panel with text, icon and a tap
 * action. setData picks the panel from a MyInsightsState, and every branch leaves exactly one of
 * the three visible. The host must assign analyticsTracker before passing Empty, InvalidResponse
 * or NoInternet, or before a story is tapped, because those paths log events through the lateinit
 * field. Story taps are logged first and then forwarded to onOpenStoryClicked, and the no-internet
 * panel forwards its taps to onReloadMyInsightsClicked.
 */
package tech.torravel.fastingapp.ui.dashboard.views

import adapters.StoriesAdapter
import analytics.AnalyticsComponent
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import dashboard.BaseDashboardView
import databinding.ViewMyInsightsDashboardBinding
import extensions.getString
import fasteasy.dailyburn.fastingtracker.R
import insights.MyInsightsState
import stories.StoryItem

class MyInsightsDashboardView(context: Context, attrs: AttributeSet?) : BaseDashboardView(context, attrs, 0) {

    // Inflated through the binding's static inflate(LayoutInflater, ViewGroup), looked up by name
    val binding: ViewMyInsightsDashboardBinding = ViewMyInsightsDashboardBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
        .invoke(null, LayoutInflater.from(context), this) as ViewMyInsightsDashboardBinding

    /**
     * Reading this before it is assigned throws, so Loading is the only state that never touches
     * it.
     */
    lateinit var analyticsTracker: AnalyticsComponent

    var onOpenInsightsClicked: (() -> Unit)? = null
    var onReloadMyInsightsClicked: (() -> Unit)? = null

    var onOpenStoryClicked: ((StoryItem) -> Unit)? = null

    /**
     * Each call replaces the warning panel's click listener, so a tap runs only the lambda from
     * the most recent call.
     */
    fun showEmptyState(onClick: () -> Unit) = with(binding) {
        layoutWarning.isVisible = true
        recyclerView.isVisible = false
        shimmerContainer.isVisible = false
        emptyText.text = getString(R.string.dashboard_my_insights_empty)
        emptyIcon.setImageResource(R.drawable.ic_search)
        layoutWarning.setOnClickListener { onClick() }
    }

    fun setData(state: MyInsightsState): Unit = with(binding) {
        when (state) {
            is MyInsightsState.Empty -> {
                analyticsTracker.trackEvent("my_insights__empty_state__load", null)
                // The empty-state tap only logs an event and does not ask the host to reload.
                showEmptyState { analyticsTracker.trackEvent("my_insights__empty_state__click", null) }
            }
            is MyInsightsState.Success -> {
                // A new layout manager and adapter are built on every Success call, so the new
                // items replace the old list instead of being diffed against it.
                recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                val adapter = StoriesAdapter { story ->
                    val params = hashMapOf<String, Any?>(
                        "login_number" to state.loginNumber,
                        "c_block_id" to story.block.id
                    )
                    // Trigger stories log only login_number and c_block_id; other stories also add
                    // c_cohort_id, giving three parameters under my_insights__block__click.
                    val eventName: String
                    if (story.isTrigger) {
                        eventName = "my_insights__trigger__click"
                    } else {
                        params["c_cohort_id"] = story.block.cohortId
                        eventName = "my_insights__block__click"
                    }
                    // The event is logged before the host callback, so it is recorded even if
                    // onOpenStoryClicked is null.
                    analyticsTracker.trackEvent(eventName, params)

                    onOpenStoryClicked?.invoke(story)
                }
                recyclerView.adapter = adapter
                adapter.submitList(state.items)

                // The shimmer started in the Loading branch is stopped here before its container
                // is hidden.
                shimmerContainer.stopShimmer()
                layoutWarning.isVisible = false
                recyclerView.isVisible = true
                shimmerContainer.isVisible = false
            }
            is MyInsightsState.Loading -> {
                layoutWarning.isVisible = false
                recyclerView.isVisible = false
                shimmerContainer.isVisible = true

                shimmerContainer.startShimmer()
            }
            is MyInsightsState.InvalidResponse -> {
                analyticsTracker.trackEvent("my_insights__invalid_response__load", null)
                showEmptyState { analyticsTracker.trackEvent("my_insights__invalid_response__click", null) }
            }
            is MyInsightsState.NoInternet -> {
                analyticsTracker.trackEvent("my_insights__no_internet__load", null)

                layoutWarning.isVisible = true
                recyclerView.isVisible = false
                shimmerContainer.isVisible = false
                emptyText.text = getString(R.string.dashboard_my_insights_no_internet)
                emptyIcon.setImageResource(R.drawable.ic_reload)
                // When onReloadMyInsightsClicked is null, tapping the panel does nothing.
                layoutWarning.setOnClickListener { onReloadMyInsightsClicked?.invoke() }
            }
        }
    }
}
