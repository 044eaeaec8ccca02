package app.state4

import app.content.DeferredActionLambda
import app.dispatch2.DispatchFunction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.jvm.internal.Ref

open class ReducerBase(
    val store: PageState,
    val event: StoreEvent,
    val realState: MutableStateFlow<DietType>
) {
    val queued = ArrayList<Any?>()

    open fun dispatch(block: (DietType) -> DietType) {
        update(block)
    }

    open fun getState(): DietType = realState.value

    /**
     * Compare-and-set loop: block may run several times under contention, so it must not have side
     * effects.
     */
    fun update(block: (DietType) -> DietType) {
        val old = Ref.ObjectRef<DietType>()
        val after = Ref.ObjectRef<DietType>()
        while (true) {
            val current = realState.value
            old.element = current
            val next = block(current)
            after.element = next

            // Retry until the swap succeeds
            if (realState.compareAndSet(current, next)) {
                break
            }
        }

        // An unchanged state and a changed one are logged as different entries; only the change
        // entry carries both old and new values.
        if (store.logger != null) {
            if (old.element == after.element) {
                store.logger?.log(store, DispatchFunction(store, this, after, 25))
            } else {
                store.logger?.log(store, DeferredActionLambda(store, this, old, after, 4))
            }
        }
    }
}
