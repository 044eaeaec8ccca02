package app.feedback2

import coroutine.core.f2_2
import coroutine.core.i0_2
import tm.r0

internal class FeedbackLauncher(
    private val text: String?,
    private val viewModel: FeedbackViewModel,
) {
    /**
     * A new sender is built per launch with the captured text.
     */
    suspend fun i0_2.launchFeedback() {
        r0(f2_2.e) {
            FeedbackSender(text, viewModel).send()
        }
    }
}
