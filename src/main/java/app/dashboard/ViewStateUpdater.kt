/*
 * Acts as a small function object whose kind, fixed at construction, picks the behaviour, and the
 * companion holds one shared instance per kind. Kinds 0 to 3 take a UiEvent, do nothing with it
 * and return Unit. The other kinds take a DashboardState and return a copy with one field changed.
 */
package app.dashboard

import app.dashboard2.DashboardState
import app.fasting.model.FinishState
import app.state4.UiEvent

/**
 * lambda from dashboard
 *
 */
class ViewStateUpdater (private val kind: Int) : Function1<Any?, Any?> {

    /**
     * p1 is cast to the type the kind needs, so a value of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0,1,2,3-> {
                onEvent(p1 as UiEvent)
                return Unit
            }

            4-> {
                //CLEAR_STATE
                return changeState(p1 as DashboardState)
            }

            5-> {
                //NO_CONTENT_STATE
                return changeState(p1 as DashboardState)
            }

            else -> {
                //kind = 6 MEAL_STATE
                return changeState(p1 as DashboardState)
            }
        }
    }

    /**
     * Kind 4 sets scrollToPosition to -1, kind 5 sets insightsState to FinishState, and any other
     * kind sets scrollToPosition to 6; copy keeps every other field as it was.
     */
    fun changeState(aboba: DashboardState): DashboardState{
        return when (kind) {
            4-> {
                //CLEAR_STATE
                aboba.copy(
                    scrollToPosition = -1,
                )
            }

            5-> {
                //NO_CONTENT_STATE
                aboba.copy(
                    insightsState = FinishState.INSTANCE,
                )
                }

            else -> {
                //kind = 6 MEAL_STATE
                aboba.copy(
                    scrollToPosition = 6,
                )
            }
        }
    }

    /**
     * The event is ignored, so kinds 0 to 3 never change state.
     */
    fun onEvent(event: UiEvent) {}

    /**
     * Any kind outside 0 to 5 behaves like MEAL_STATE in both invoke and changeState.
     */
    companion object {
        val PASSTHROUGH_NOOP: ViewStateUpdater = ViewStateUpdater(0)
        val CLICK_EVENT: ViewStateUpdater = ViewStateUpdater(1)
        val SCREEN_EVENT: ViewStateUpdater = ViewStateUpdater(2)
        val LOAD_EVENT: ViewStateUpdater = ViewStateUpdater(3)

        val CLEAR_STATE: ViewStateUpdater = ViewStateUpdater(4)
        val NO_CONTENT_STATE: ViewStateUpdater = ViewStateUpdater(5)
        val MEAL_STATE: ViewStateUpdater = ViewStateUpdater(6)
    }
}
