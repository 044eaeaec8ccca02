/*
 * Turns a dashboard tap into an analytics event plus a navigation action, and the branch is chosen
 * by the state number fixed at construction. As a Function0 it can be handed straight to a click
 * listener, and invoke only delegates to handleClick. Each branch reads the current DashboardState
 * from the reducer and passes its action with true to viewModel.applyAction.
 */
package app.dashboard

import app.dashboard2.DashboardState
import app.dashboard2.MoveToAddMeal
import app.dashboard2.OpenInsightsTab
import app.dashboard2.OpenStoryScreenById
import app.fasting.model.IntroState
import app.state4.Effect
import app.state4.ReducerBase
import app.state4.UiEvent
import tech.torravel.fastingapp.ui.dashboard.DashboardViewModel

class DashboardClickHandler (
    private val viewModel: DashboardViewModel,
    private val stateHolder: ReducerBase<DashboardState, UiEvent, Effect>,
    private val state: Int
) : Function0<Unit> {

    override fun invoke() {
        handleClick()
    }

    fun handleClick() {
        // Value 0 logs the insights click and opens the insights tab, value 1 logs the meal
        // tracker click and moves to add meal, and any other value opens the prompt's story.
        when (state) {
            0 -> {
                // SHOW_INSIGHTS

                val isIntro =
                    stateHolder.state.insightsState == IntroState
                val analyticsTracker = viewModel.analyticsTracker
                // The event name depends on whether insights are still in IntroState; every other
                // insights state is logged as the invalid-response click.
                val value = if (isIntro) {
                    "my_insights__empty_state__click"
                } else {
                    "my_insights__invalid_response__click"
                }
                analyticsTracker.sendEvent(value)

                val action = OpenInsightsTab
                viewModel.applyAction(stateHolder, action, true)


            }
            1 -> {
                //SHOW_MEAL


                viewModel.analyticsTracker.sendEvent(
                    "home__meal_tracker__click",
                    sendOnce = true
                )

                viewModel.applyAction(stateHolder, MoveToAddMeal, true)


            }
            else -> {
                // open the story of the prompt
                val storyId = stateHolder.state.prompt?.contentId

                // With no prompt or no content id, the tap does nothing: no analytics and no
                // action.
                if (storyId != null) {
                    val value = OpenStoryScreenById(storyId)
                    viewModel.applyAction(stateHolder, value, true)
                }
            }
        }
    }
}
