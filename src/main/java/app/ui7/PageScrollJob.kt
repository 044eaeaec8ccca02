/*
 * Moves a pager to targetPage, animated or instant as animate says, and does nothing when the
 * pager is already there or the scrolling state reads true.
 */
package app.ui7

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class PageScrollJob(
    private val pagerState: PagerState,
    private val targetPage: Int,
    private val scrolling: State<Boolean>,
    private val animate: Boolean,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (pagerState.currentPage != targetPage && !scrolling.value) {
            if (animate) {
                pagerState.animateScrollToPage(targetPage)
            } else {
                pagerState.scrollToPage(targetPage)
            }
        }
    }
}
