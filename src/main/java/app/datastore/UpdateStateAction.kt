/*
 * Sends a ReadMessage unless the state is already ReadAndInitState. It then emits all values of a
 * flow built over store.state, seeded with the current state.
 */
package app.datastore

import app.flow.transform.Flow2
import gq.i0_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun updateStateAction(
    collector: FlowCollector<Any?>,
    store: DataStore
) {
    val currentState = store.state.value
    if (currentState !is ReadAndInitState) {
        store.messages.trySend(ReadMessage(currentState))
    }
    val messageFlow = Flow2(i0_2(store.state, FlowBuilder(currentState, null), 0), 1)
    collector.emitAll(messageFlow)
}
