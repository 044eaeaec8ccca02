/*
 * Runs a FeedbackSender for the given text and view model on Dispatchers.IO, suspending the caller
 * until send() returns.
 */
package app.feedback2

import kotlinx.coroutines.Dispatchers
import nps.NpsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class FeedbackLauncher(
    private val text: String?,
    private val viewModel: NpsViewModel,
) {
    suspend fun CoroutineScope.launchFeedback() {
        withContext(Dispatchers.IO) {
            FeedbackSender(text, viewModel).send()
        }
    }
}
