/*
 * Feeds each integer from the flow into the counter view through setValue. With enabled true,
 * repeats of the previous value are dropped; otherwise every emission is applied.
 */
package app.ui.form

import app.ui.counter.CounterView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

internal class CounterStateCollector(
    private val flow: Flow<Int>,
    private val enabled: Boolean,
    private val counter: CounterView,
) {
    suspend fun collectState() {
        if (enabled) {
            flow.distinctUntilChanged().collect { value ->
                counter.setValue(value)
            }
        } else {
            flow.collect { value ->
                counter.setValue(value)
            }
        }
    }
}
