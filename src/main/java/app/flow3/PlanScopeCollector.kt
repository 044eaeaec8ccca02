/*
 * When invoked, reads the configuration of the node found for the scope and wraps it in a
 * FormItem. It then runs a PlanFlowCollector built on that item through CoroutineUtils.runAsync.
 */
package app.flow3

import app.bindings.ReminderPermissionState
import app.layout2.FlowScope
import app.layout2.ScopeHolder
import app.nodes.NodeLookup
import coroutine.core.CoroutineUtils

class PlanScopeCollector(
    val listener: SelectionGestureListener,
    val permissionState: ReminderPermissionState,
) : suspend (FlowScope) -> Unit {

    override suspend fun invoke(scope: FlowScope) {
        // Throws ClassCastException if the scope is not a ScopeHolder.
        val holder = scope as ScopeHolder
        val configuration = NodeLookup.of(holder).configuration
        val formItem = FormItem(configuration)
        CoroutineUtils.runAsync(scope, PlanFlowCollector(listener, formItem, permissionState))
    }
}
