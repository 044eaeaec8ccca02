/*
 * Handles a tap on an insights story block: logs an analytics event with the active-day count and
 * block id, then sends an effect that opens that story alongside all loaded stories. Only
 * non-trigger blocks also log the cohort id.
 */
package app.dashboard

import app.dashboard2.DashboardState
import app.dashboard2.OpenStoryScreen
import app.dashboard2.UiEvent
import app.fasting.model.DataState
import app.prefs.ext.getValue
import app.state4.ReducerBase
import app.story.StoryOnDashboard
import tech.torravel.fastingapp.ui.dashboard.DashboardViewModel

internal class InsightsClickTracker(
    private val viewModel: DashboardViewModel,
    private val block: StoryOnDashboard
) {
    private val loginKey = "login_number"

    internal suspend operator fun invoke(state: ReducerBase<DashboardState, UiEvent>) {
        val loginCount = viewModel.propertyCountActiveDaysInteractor.prefsManager.countActiveDays.getValue()
        val dashboardBundle = hashMapOf<String, Any?>(
            loginKey to loginCount,
            "c_block_id" to block.story.id
        )
        val story = block.story
        if (block.isTriggerBlock) {
            viewModel.trackEvent("my_insights__trigger__click", dashboardBundle)
        } else {
            dashboardBundle["c_cohort_id"] = story.cohortId
            viewModel.trackEvent("my_insights__block__click", dashboardBundle)
        }
        // When insights are not in DataState the safe cast gives null and the story list is empty;
        // every list item is cast to StoryOnDashboard, so an item of another type throws here.
        val insightsState = state.state.insightsState as? DataState
        val allStories = (insightsState?.insightsList ?: emptyList<Any>())
            .map { (it as StoryOnDashboard).story }
        val navigateToScreen = OpenStoryScreen(story, allStories)
        viewModel.sendEffect(navigateToScreen, true)
    }
}
