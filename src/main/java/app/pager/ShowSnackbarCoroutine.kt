/*
 * Shows a snackbar for the item's pagePosition through the controller only while
 * controller.pending is non-empty. Otherwise it does nothing.
 */
package app.pager

import app.click.ClickHandler
import app.lesson.WebPageReaderState

class ShowSnackbarCoroutine(
    private val controller: ClickHandler,
    private val item: WebPageReaderState,
) {
    suspend fun invoke() {
        if (controller.pending.isEmpty().not()) {
            controller.showSnackbar(item.pagePosition)
        }
    }
}
