package tech.torravel.fastingapp.ui.tooltip

import c50.ProductTourController
import app.overlay.CloseClicked
import app.overlay.InitialTooltipState
import app.overlay.NextClicked
import app.overlay.OnNewTutorialController
import app.overlay.TooltipState
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ui.compose2.BaseNetworkViewModel
import app.core2.NetworkChecker
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import analytics.AnalyticsTracker
import app.sync3.DashboardTutorialProperty
import app.state4.EventLogger
import app.coroutines2.ViewModelTask

@HiltViewModel
internal class TutorialViewModel @Inject constructor(
    private val shouldShowDashboardTutorialPropertyInteractor: DashboardTutorialProperty,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    logger: EventLogger
) : BaseNetworkViewModel<State, Event, Action, ViewModelTask>(
    internetConnectionManager = internetConnectionManager,
    analyticsTracker = analyticsTracker,
    initialState = InitialTooltipState,
    logger = logger,
) {
    private var productTourController: ProductTourController? = null

    override fun ReducerBase.handleEvent() {
        when (val event = event) {
            NextClicked -> {
                // Resets to the initial state, clearing the shown tooltip before the controller
                // moves on.
                update { InitialTooltipState }
                launchTask {
                    delay(0L)
                    productTourController?.showNext()
                }
            }

            CloseClicked -> {
                // Tracked before dismissing, because dismissTutorial resets the state and the
                // tooltip key would be lost. The key fills the %s in the name.
                trackTooltipClick(this, "%s__tooltip_close__click")
                dismissTutorial(this)
            }

            is OnNewTutorialController -> {
                val controller = event.controller
                productTourController = controller

                // distinctUntilChanged keeps repeated equal steps from pushing the same state
                // again.
                val currentStepFlow = controller.observeCurrentStep().distinctUntilChanged()
                viewModelScope.launch(EmptyCoroutineContext) {
                    currentStepFlow.collect { tooltip ->
                        update { TooltipState(tooltip) }
                    }
                }

                val completionFlow = controller.observeCompletion().distinctUntilChanged()
                viewModelScope.launch(EmptyCoroutineContext) {
                    completionFlow.collect { isCompleted ->
                        if (isCompleted) {
                            // Finishing the tour dismisses it the same way a close click does,
                            // including clearing the show flag.
                            dismissTutorial(this@handleEvent)
                        }
                    }
                }

                update { InitialTooltipState }
                launchTask {
                    // The first tooltip appears one second after a controller arrives.
                    delay(1000L)
                    productTourController?.showNext()
                }
            }

            else -> Unit
        }
    }

    private fun trackTooltipClick(reducer: Reducer, eventNameFormat: String) {
        val tooltip = (reducer.state as? TooltipState)?.tooltip
        if (tooltip != null) {
            analyticsTracker.trackEvent(String.format(eventNameFormat, tooltip.key))
        }
    }

    private fun dismissTutorial(reducer: Reducer) {
        productTourController?.dismiss()
        reducer.setState { InitialTooltipState }
        reducer.launchTask {
            // Stores false so the dashboard tutorial is not offered again. This happens after the
            // state is already reset.
            shouldShowDashboardTutorialPropertyInteractor.set(false)
        }
    }
}
