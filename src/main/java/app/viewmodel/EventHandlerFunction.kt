/*
 * Turns a DebugGenerationState into a state change on the owner. Kind 0 sets the fasting button
 * status, and any other kind sets the hydration button status, through StateChangeFunction.
 */
package app.viewmodel

import app.debugmenu3.DebugGenerationState

internal class EventHandlerFunction(
    private val owner: DataSyncSection,
    private val kind: Int
) : (DebugGenerationState) -> Unit {
    override fun invoke(it: DebugGenerationState) {
        when (kind) {
            0 -> owner.changeState(StateChangeFunction(it, 0))
            else -> owner.changeState(StateChangeFunction(it, 1))
        }
    }

}
