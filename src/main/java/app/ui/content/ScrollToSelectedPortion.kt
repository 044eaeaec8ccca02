/*
 * Suspends while the list scrolls, with animation, to the first selected portion. If no portion is
 * selected, no scroll happens.
 */
package app.ui.content

import androidx.compose.foundation.lazy.LazyListState
import app.fasting.events2.HydrationState

internal class ScrollToSelectedPortion(
    private val state: HydrationState,
    private val scroller: LazyListState,
) {
    suspend operator fun invoke() {
        val index = state.portionList.indexOfFirst { it.isSelected }
        if (index != -1) {
            scroller.animateScrollToItem(index)
        }
    }
}
