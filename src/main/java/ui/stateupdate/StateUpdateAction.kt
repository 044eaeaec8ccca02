/*
 * Applies a new key, tag, state, payload and args to a StateHolder in one call, and disposes its
 * pending entry only when the key or tag actually changed.
 */
package ui.stateupdate

import base.LambdaBase

class StateUpdateAction(
    val owner: StateHolder,
    val oldState: StateSnapshot,
    val newState: StateKey,
    val newTag: String,
    val newPayload: Any?,
    val newArgs: Array<Any?>,
) : LambdaBase(0), Function0<Unit> {

    override fun invoke(): Unit {
        val stateHolder = owner

        var stateChanged = false

        // The key is compared by identity and the tag by equality. State, payload and args are
        // always overwritten.
        if (stateHolder.key !== newState) {
            stateHolder.key = newState
            stateChanged = true
        }
        if (stateHolder.tag != newTag) {
            stateHolder.tag = newTag
            stateChanged = true
        }
        stateHolder.state = oldState
        stateHolder.payload = newPayload
        stateHolder.args = newArgs

        val pending = stateHolder.pending
        if (pending != null && stateChanged) {
            // The pending entry was built for the previous key or tag
            (pending as RegisteredEntry).dispose()
            stateHolder.pending = null
            stateHolder.refresh()
        }
    }
}
