/*
 * Scrolls the holder to the index held in state, then reports ScrollFinished; a negative index
 * skips both the scroll and the report.
 */
package app.dashboard

import androidx.compose.runtime.State
import app.dashboard2.ScrollFinished
import app.dispatch2.ContentHolder

suspend fun IndexWatchEffect(
    scrollState: ContentHolder,
    onComplete: (ScrollFinished) -> Unit,
    indexState: State<Int>
) {
    val intIndex = indexState.value
    val id = if (intIndex < 0) null else intIndex
    if (id != null) {
        scrollState.scrollToIndex(id)
        onComplete(ScrollFinished)
    }
}
