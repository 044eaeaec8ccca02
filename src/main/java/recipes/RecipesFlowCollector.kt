/*
 * Watches snapshot state read through GridStateReader over pager and passes each emitted value to
 * consumer. conflate drops values the consumer has not yet taken, so only the latest reaches it.
 * collect suspends for as long as the calling coroutine runs.
 */
package recipes

import app.dashboard.ForwardingCollector
import kotlinx.coroutines.flow.conflate
import lazylayout.p0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import androidx.compose.runtime.snapshotFlow
import scrolling.GridStateReader

class RecipesFlowCollector(
    private val pager: p0_2,
    private val consumer: (Any?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow: Flow<Any?> = snapshotFlow(GridStateReader(21, pager)).conflate()
        flow.collect(ForwardingCollector(4, consumer))
    }
}
