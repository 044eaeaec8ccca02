package app.user2

import app.debug.flags.ShowFaqSection
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the flag value, or `true` when reading or emitting it fails with `IllegalArgumentException`.
 */
class PaidStatusCheckCoroutine(
) {
    suspend operator fun invoke(
        collector: FlowCollector<Boolean>,
    ) {
        // Only IllegalArgumentException falls back to true; any other exception reaches the
        // caller.
        try {
            collector.emit(ShowFaqSection.INSTANCE.booleanValue)
        } catch (_: IllegalArgumentException) {
            collector.emit(true)
        }
    }
}
