package app.state4

import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Collections

class BatchingReducer(
    context: PageState,
    event: StoreEvent,
    realState: MutableStateFlow<DietType>
) : ReducerBase(context, event, realState) {
    val pendingChanges = Collections.synchronizedList(mutableListOf<(DietType) -> DietType>())

    /**
     * Changes are queued, not applied, until flushPending.
     */
    override fun dispatch(block: (DietType) -> DietType) {
        pendingChanges.add(block)
    }

    /**
     * Reads fold the queued changes over the stored state, so a reducer sees its own unflushed
     * changes.
     */
    override fun getState(): DietType =
        applyPending(super.getState())

    fun applyPending(current: DietType): DietType =
        pendingChanges.fold(current) { acc, change ->
            change(acc)
        }

    /**
     * Applies the whole queue in one swap, then clears it. The list's own lock also blocks add, so
     * no change is lost or applied twice.
     */
    fun flushPending() = synchronized(pendingChanges) {
        if (pendingChanges.isNotEmpty()) {
            update { applyPending(it) }
            pendingChanges.clear()
        }
    }
}
