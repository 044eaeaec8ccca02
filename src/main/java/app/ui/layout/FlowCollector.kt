/*
 * Watches the pager's currentPage through snapshotFlow and forwards each change to collector.
 * invoke keeps suspending until its coroutine is cancelled, because the flow never ends on its
 * own.
 */
package app.ui.layout

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow

class FlowCollector(
    private val source: PagerState,
    private val collector: (Any?) -> Unit
) {
    suspend operator fun invoke() {
        snapshotFlow { source.currentPage }.collect(
            object : kotlinx.coroutines.flow.FlowCollector<Any?> {
                override suspend fun emit(value: Any?) {
                    collector(value)
                }
            }
        )
    }
}
