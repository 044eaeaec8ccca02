package app.picker.text

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.launch

/**
 * Interrupts any ongoing scroll of [PickerState.scrollableState] by running an empty scroll with [scrollPriority].
 * A new stop is only launched once the previous one is no longer active.
 */
internal fun PickerState.scrollWithPriority(
    scrollPriority: MutatePriority,
) {
    val stopJob = stopScrollJob
    // Skipping while a stop is still active keeps repeated calls from stacking up empty scrolls.
    if (stopJob == null || !stopJob.isActive) {
        stopScrollJob = coroutineScope.launch {
            scrollableState.scroll(scrollPriority) { }
        }
    }
}
