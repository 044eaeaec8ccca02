/*
 * Base reducer for one event: dispatch applies changes at once through a compare-and-set loop in
 * update, which logs the old and new state when the store has a logger.
 */
package app.state4

import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.jvm.internal.Ref

open class ReducerBase<S : UiState, E : UiEvent>(
    val store: ViewModelHelper<S, E, *>,
    val event: E,
    val realState: MutableStateFlow<S>
) {
    val queued = ArrayList<Any?>()

    /**
     * Open so that BatchingReducer can queue changes instead.
     */
    open fun dispatch(block: (S) -> S) {
        update(block)
    }

    open val state: S get() = realState.value

    fun updateState(block: S.() -> S) {
        dispatch(block)
    }

    fun update(block: (S) -> S) {
        val old = Ref.ObjectRef<S>()
        val after = Ref.ObjectRef<S>()
        while (true) {
            val current = realState.value
            old.element = current
            // The block may run several times if another writer wins, so it must not have side
            // effects.
            val next = block(current)
            after.element = next

            // Retry until the swap succeeds
            if (realState.compareAndSet(current, next)) {
                break
            }
        }

        if (store.logger != null) {
            // This is an equality check, so an equal but new state object counts as unchanged.
            if (old.element == after.element) {
                store.logger?.log(store) {
                    "the state did not change after the event " + event.toString() + ".\nstate: " + after.element
                }
            } else {
                store.logger?.log(store) {
                    "Event " + event.toString() + " changed state:\nwas    " + old.element + "\nbecame " + after.element
                }
            }
        }
    }
}
