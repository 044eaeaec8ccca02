/*
 * Animates the pager to the page at currentPhaseIndex; indices outside the pages, including
 * negative ones, leave it unmoved.
 */
package app.bodystatus2

import androidx.compose.foundation.pager.PagerState
import app.bodystatus3.BodyStatusViewState

internal suspend fun PagerState.scrollToStatusIndex(state: BodyStatusViewState) {
    val pages = 0 until pageCount
    val statusIndex = state.currentPhaseIndex
    if (statusIndex in pages) {
        animateScrollToPage(statusIndex)
    }
}
