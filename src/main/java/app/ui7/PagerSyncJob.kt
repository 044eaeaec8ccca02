/*
 * Forwards each new current page of the pager to onPageSelected. It skips the first snapshot value
 * in two-pane mode and the first two otherwise, and suspends until cancelled.
 */
package app.ui7

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop

class PagerSyncJob(
    private val twoPane: Boolean,
    private val pagerState: PagerState,
    private val onPageSelected: (Int) -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        snapshotFlow { pagerState.currentPage }
            .drop(if (twoPane) 1 else 2)
            .collect { onPageSelected(it) }
    }
}
