/*
 * Reducer that queues state changes: reading state folds the queue over the real value, and
 * flushPending publishes the whole queue in one update and then empties it.
 */
package app.state4

import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Collections

class BatchingReducer<S : UiState, E : UiEvent>(
    context: ViewModelHelper<S, E, *>,
    event: E,
    realState: MutableStateFlow<S>
) : ReducerBase<S, E>(context, event, realState) {
    val pendingChanges = Collections.synchronizedList(mutableListOf<(S) -> S>())

    override fun dispatch(block: (S) -> S) {
        pendingChanges.add(block)
    }

    override val state: S
        get() = applyPending(super.state)

    fun applyPending(current: S): S = synchronized(pendingChanges) {
        pendingChanges.fold(current) { acc, change ->
            change(acc)
        }
    }

    /**
     * Holding the lock stops changes from slipping in between the fold and the clear.
     */
    fun flushPending() = synchronized(pendingChanges) {
        if (pendingChanges.isNotEmpty()) {
            update { applyPending(it) }
            pendingChanges.clear()
        }
    }
}
