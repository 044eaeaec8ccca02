/*
 * Cycles the view model's current page on a fixed timer until the coroutine is cancelled, waiting
 * 3000 ms before the first step.
 */
package weltevio.jobs

import comments.adapter.NameCommentPair
import tech.torravel.fastingapp.ui.onboarding.zenleto.loader.weltevio.CreatingBViewModel
import kotlinx.coroutines.delay

internal suspend fun creatingBTitleRotationJob(
    viewModel: CreatingBViewModel
) {
    delay(3000L)
    // Moves to the next page every 3 seconds, wrapping to the first
    while (true) {
        // While rotationJob is not active, the loop keeps ticking but leaves the page alone.
        if (viewModel.rotationJob?.isActive == true) {
            val current = viewModel.currentPage.value
            // With four NameCommentPair values, pages go 0, 1, 2, 3, then back to 0.
            val nextIndex = if (current < NameCommentPair.values().size - 1) {
                current + 1
            } else {
                0
            }
            viewModel.currentPage.emit(nextIndex)
        }
        delay(3000L)
    }
}
