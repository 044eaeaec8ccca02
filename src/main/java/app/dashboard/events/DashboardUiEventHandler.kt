package app.dashboard.events

import app.dashboard.DashboardFragment
import app.dashboard2.ActionEvent
import app.dashboard2.LifecycleEvent
import app.dashboard2.PedometerEvent
import app.dashboard2.UiEvent
import app.fasting.FastingEvent

/**
 * The dashboard content's event sink: [kind] 17 hands each event to the view model whose event type
 * it is (the dashboard, meal tracker, steps, fasting plan, timer or fasting service).
 */
class DashboardUiEventHandler(private val kind: Int, private val fragment: DashboardFragment) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        when (event) {
            is UiEvent -> fragment.getDashboardViewModel().sendEvent(event)
            is ActionEvent -> fragment.getMealTrackerViewModel().sendEvent(event)
            is PedometerEvent -> fragment.getStepsCounterViewModel().sendEvent(event)
            is LifecycleEvent -> fragment.getMyFastingPlanViewModel().sendEvent(event)
            is app.fasting.mvi.FastingEvent -> fragment.getFastingTimerViewModel().sendEvent(event)
            is FastingEvent -> fragment.getQuasaBexViewModel().sendEvent(event)
        }
    }
}
