/*
 * Collects the flow, skipping consecutive equal values when flag is true, and hands each value to
 * a ViewStateCollector built with 21 and the shared flow.
 */
package app.fasting.ui2

import app.ui.collectors.ViewStateCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow

class FlowCollectCoroutine(
    private val flow: Flow<Any>,
    private val flag: Boolean,
    private val collector: MutableSharedFlow<Any>
) {
    suspend fun run() {
        // distinctUntilChanged drops only repeats that come one after another: A, A, B, A arrives
        // as A, B, A.
        val source = if (flag) flow.distinctUntilChanged() else flow
        source.collect(ViewStateCollector(21, collector))
    }
}
