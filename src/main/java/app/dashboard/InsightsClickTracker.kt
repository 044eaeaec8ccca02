package app.dashboard

import app.dashboard2.DashboardState
import app.dashboard2.OpenStoryScreen
import app.fasting.model.DataState
import app.state4.BatchingReducer
import app.story.StoryOnDashboard
import tech.torravel.fastingapp.ui.dashboard.DashboardViewModel

internal class InsightsClickTracker(
    private val viewModel: DashboardViewModel,
    private val block: StoryOnDashboard
) {
    private val loginKey = "login_number"

    internal suspend operator fun invoke(state: BatchingReducer) {
        val loginCount = viewModel.propertyCountActiveDaysInteractor.getLoginNumber()
        val dashboardBundle = hashMapOf<String, Any?>(
            loginKey to loginCount,
            "c_block_id" to block.story.id
        )
        val story = block.story
        // Trigger blocks are tracked without a cohort id. Only regular blocks add c_cohort_id to
        // the bundle.
        if (block.isTriggerBlock) {
            viewModel.analyticsTracker.track("my_insights__trigger__click", dashboardBundle)
        } else {
            dashboardBundle["c_cohort_id"] = story.cohortId
            viewModel.analyticsTracker.track("my_insights__block__click", dashboardBundle)
        }
        // If insights are not in DataState, allStories is empty but the clicked story still opens.
        val insightsState = (state.getState() as DashboardState).insightsState as? DataState
        val allStories = (insightsState?.insightsList ?: emptyList())
            .map { it.story }
        val navigateToScreen = OpenStoryScreen(story, allStories)
        viewModel.updateState(state, navigateToScreen, true)
    }
}
