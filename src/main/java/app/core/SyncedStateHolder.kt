/*
 * Keeps at most one pending ActionStart and pairs it with an ActionEnd on the same channel.
 * ensureState emits a start only when none is pending. clearState ends it from a coroutine, while
 * releasePending ends it with the non-suspending send during detach and reset. On the Main pointer
 * pass, two event type codes each launch a coroutine in the node scope, and each coroutine is
 * given this holder.
 */
package app.core

import app.layout2.PointerEventData
import app.layout2.PointerEventTypes
import app.layout2.PointerPass
import app.mealplan.loader.ActionChannel
import app.mealplan.loader.ActionEnd
import app.mealplan.loader.ActionStart
import coroutines.Launcher
import nodes.PointerInputNode
import ui.modifier.ModifierNode

class SyncedStateHolder : ModifierNode(), PointerInputNode {
    lateinit var channel: ActionChannel
    @JvmField
    var pendingState: ActionStart? = null

    override fun onDetach() {
        releasePending()
    }

    suspend fun ensureState() {
        if (pendingState == null) {
            val newState = ActionStart()
            channel.emit(newState)
            // Set only after emit returns, so a failed or cancelled emit leaves nothing pending
            // that would later need an end.
            pendingState = newState
        }
    }

    suspend fun clearState() {
        pendingState?.let {
            channel.emit(ActionEnd(it))
            pendingState = null
        }
    }

    fun releasePending() {
        pendingState?.let {
            channel.send(ActionEnd(it))
            pendingState = null
        }
    }

    override fun onReset() {
        releasePending()
    }

    override fun onPointerInput(event: PointerEventData, pass: PointerPass, bounds: Long) {
        if (pass == PointerPass.Main) {
            val type = event.type
            if (PointerEventTypes.matches(type, 4)) {
                Launcher.launch(nodeScope(), null, null, MealTrackerState(this, null), 3)
            } else if (PointerEventTypes.matches(type, 5)) {
                Launcher.launch(nodeScope(), null, null, ErrorMapper(this, null), 3)
            }
        }
    }
}
