/*
 * After a fling, reports the first visible item index, then snaps the list to item 0 or 1. The
 * choice rests on the fraction scrollFraction returns for index × 100 plus the pixel offset; for
 * example, index 1 at offset 30 gives 130.
 */
package app.ui7

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Velocity
import common.scrollFraction

class PageSnapFling(
    private val onPageChanged: ((Int) -> Unit)?,
    private val pagerState: LazyListState
) : NestedScrollConnection {
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        // Runs before any snap, so the callback sees the index where the fling stopped, not the
        // settled one.
        onPageChanged?.invoke(pagerState.firstVisibleItemIndex)
        val totalOffset = pagerState.firstVisibleItemIndex * 100 + pagerState.firstVisibleItemScrollOffset
        val pageOffsetFraction = scrollFraction(totalOffset)
        
        when {
            pageOffsetFraction == 0f || pageOffsetFraction == 1f -> {
            }
            pageOffsetFraction > 0.5f -> {
                pagerState.animateScrollToItem(1)
            }
            else -> {
                pagerState.animateScrollToItem(0)
            }
        }
        // Returning zero claims none of the remaining velocity.
        return Velocity.Zero
    }
}
