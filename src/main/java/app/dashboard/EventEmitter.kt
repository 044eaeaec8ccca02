/*
 * Receives flow values for the dashboard fragment and turns them into view-model events, and the
 * state number picks how a value is read. In mode 0 each value is cast to Boolean, and only true
 * sends OnNewTriggerGot to the dashboard view model. Any other mode reads a BindingState, and only
 * Bound values are wrapped in QuasaBexStateUpdated for the fasting timer view model.
 */
package app.dashboard

import app.dashboard2.OnNewTriggerGot
import app.fasting.mvi.QuasaBexStateUpdated
import app.fasting.BindingState
import app.fasting.Bound
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.ensureActive

class EventEmitter(
    private val instance: DashboardFragment, private val state: Int) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val coroutineContext = currentCoroutineContext()
        // Throws CancellationException if the collecting coroutine was cancelled, so no event is
        // sent after cancellation.
        coroutineContext.ensureActive()
        when (state){
            0 -> {
                //new insight
                if (value as Boolean) {
                    val dashboardViewModel = instance.getDashboardViewModel()
                    dashboardViewModel.sendEvent(OnNewTriggerGot.instance)
                }
            }

            else -> {
                    // BindingState values that are not Bound are ignored.
                    if (value as BindingState is Bound) {
                        val fastingTimerViewModel = instance.getFastingTimerViewModel()
                        val event = QuasaBexStateUpdated(value as Bound)
                        fastingTimerViewModel.sendEvent(event)
                    }
                }

        }
    }
}
