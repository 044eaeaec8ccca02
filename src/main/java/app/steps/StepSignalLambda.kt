/*
 * Suspend function object that emits its fixed count into the shared flow on each call; the scope
 * argument goes unused.
 */
package app.steps

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

class StepSignalLambda(
    private val source: MutableSharedFlow<Int>,
    private val count: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        source.emit(count)
    }
}
