/*
 * Runs a tooltip tour as a reducer whose state is either the current tooltip or
 * `CommonEvent.PRIMARY`. When a `ProductTourController` arrives, it collects the controller's
 * tooltip positions into the state and turns its visibility signals into `ScrollToTooltip`
 * effects. It then asks for the first tooltip. Next and close clicks either advance the tour or
 * dismiss it. Dismissing skips what is left and stores that the dashboard tutorial should not be
 * shown.
 */
package tech.torravel.fastingapp.ui.tooltip

import app.tour.ProductTourController
import app.overlay.CloseClicked
import app.overlay.CommonEvent
import app.overlay.NextClicked
import app.overlay.OnNewTutorialController
import app.overlay.TooltipSpec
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
import androidx.lifecycle.viewModelScope
import app.overlay.BaseAction
import app.overlay.BaseEvent
import app.overlay.BaseItem
import app.overlay.ScrollToTooltip
import app.state4.ReducerBase

@HiltViewModel
internal class TutorialViewModel @Inject constructor(
    private val shouldShowDashboardTutorialPropertyInteractor: DashboardTutorialProperty,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    logger: EventLogger
) : BaseNetworkViewModel<BaseAction, BaseEvent, BaseItem>(
    internetConnectionManager = internetConnectionManager,
    analyticsTracker = analyticsTracker,
    initialState = CommonEvent.PRIMARY,
    logger = logger,
) {
    /**
     * Holds the latest controller. While it is null, `emitNextTooltip` calls below give null
     * rather than false, so the tour is not dismissed.
     */
    private var productTourController: ProductTourController? = null

    override fun ReducerBase<BaseAction, BaseEvent>.handleEvent() {
        when (val event = event) {
            NextClicked.INSTANCE -> {
                // The state goes back to `PRIMARY` before the next tooltip is requested. The new
                // tooltip then arrives through the position collector.
                update { CommonEvent.PRIMARY }
                launch {
                    delay(0L)
                    // A `false` result means the controller had no more tooltips, so the tour
                    // ends.
                    if (productTourController?.emitNextTooltip() == false) dismissTutorial(this)
                }
            }

            CloseClicked.INSTANCE -> {
                // Must run before `dismissTutorial`, which sets the state to `PRIMARY`; otherwise
                // the state would no longer be a `TooltipSpec` and nothing would be logged.
                trackTooltipClick(this, "%s__tooltip_close__click")
                dismissTutorial(this)
            }

            is OnNewTutorialController -> {
                val controller = event.controller
                productTourController = controller

                // `distinctUntilChanged` drops repeats of the same position. A null position shows
                // as `PRIMARY`.
                val currentStepFlow = controller.observePositions().distinctUntilChanged()
                viewModelScope.launch(EmptyCoroutineContext) {
                    currentStepFlow.collect { tooltip ->
                        update { tooltip ?: CommonEvent.PRIMARY }
                    }
                }

                // A tooltip outside its half of the screen is scrolled into view first (the screen's effect).
                val completionFlow = controller.observeVisibility()
                viewModelScope.launch(EmptyCoroutineContext) {
                    completionFlow.collect { tooltip -> sendEffect(ScrollToTooltip(tooltip)) }
                }

                update { CommonEvent.PRIMARY }
                launch {
                    // The first tooltip appears one second after a controller arrives; a tour without one ends.
                    delay(1000L)
                    if (productTourController?.emitNextTooltip() == false) dismissTutorial(this)
                }
            }

            else -> Unit
        }
    }

    private fun trackTooltipClick(reducer: ReducerBase<BaseAction, BaseEvent>, eventNameFormat: String) {
        // Logs only when the state holds a `TooltipSpec` with a tooltip. A key of "fast" yields
        // "fast__tooltip_close__click".
        val tooltip = (reducer.state as? TooltipSpec)?.tooltip
        if (tooltip != null) {
            analyticsTracker.trackEvent(String.format(eventNameFormat, tooltip.key))
        }
    }

    /**
     * Skips the controller's remaining tooltips, resets the state, and then stores `false` in the
     * dashboard tutorial property on the reducer's coroutine.
     */
    private fun dismissTutorial(reducer: ReducerBase<BaseAction, BaseEvent>) {
        productTourController?.skipRemainingTooltips()
        reducer.update { CommonEvent.PRIMARY }
        reducer.launch {
            shouldShowDashboardTutorialPropertyInteractor.setShouldShow(false)
        }
    }
}
