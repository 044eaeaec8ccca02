package app.feedback2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import tm.r0

internal class FeedbackLauncher(
    private val text: String?,
    private val viewModel: FeedbackViewModel,
) {
    /**
     * A new sender is built per launch with the captured text.
     */
    suspend fun CoroutineScope.launchFeedback() {
        r0(Dispatchers.IO) {
            FeedbackSender(text, viewModel).send()
        }
    }
}
