package app.flow3

import app.bindings.ReminderPermissionState
import app.layout2.FlowState
import coroutine.core.CoroutineUtils

class PlanFlowCollector(
    val listener: SelectionGestureListener,
    val formItem: FormItem,
    val permissionState: ReminderPermissionState,
) : suspend (FlowState) -> Unit {

        override suspend fun invoke(scope: FlowState) {
            val state = CoroutineUtils.fetchState(scope)
            // items are passed on only when one of the 0x21 flag bits is set and no item is handled yet
            val s = if (CoroutineUtils.isReady(state) && (state.flags and 0x21) != 0 &&
                state.items.none { it.isHandled }
            ) {
                state
            } else null
            if (s != null) {
                // The listener and formItem are passed through unchanged.
                CoroutineUtils.processItems(scope, listener, formItem, state)
            } else if (!CoroutineUtils.isReady(state)) {
                CoroutineUtils.processFallback(scope, permissionState, state)
            }
        }
    }
