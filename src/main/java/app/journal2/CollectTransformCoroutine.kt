/*
 * Reads the click handler's snapshot state through a SourceWrapper, hands the first value to the
 * consumer through a FlowEmitter, and then returns.
 */
package app.journal2

import androidx.compose.runtime.snapshotFlow
import app.ui7.FlowEmitter
import app.ui.click.ClickHandler
import app.ui.click.SourceWrapper
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.CoroutineScope

internal class CollectTransformCoroutine(
    @JvmField val source: ClickHandler,
    @JvmField val consumer: Function1<Any?, Unit>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // take(1) stops collection after the first emission, so this block finishes instead of
        // suspending for as long as the scope lives.
        val flow = (snapshotFlow(
                SourceWrapper(source, 5)
            )).take(1)

        flow.collect(
            FlowEmitter(2, consumer)
        )
    }
}
