/*
 * Calls syncUserFeatures up to three times, 10 seconds apart, stopping at the first success.
 */
package app.subscription.sync

import app.account.SmClient
import app.errors.rethrowIfCancelled
import javax.inject.Inject
import kotlinx.coroutines.delay

class SmRetryInteractor @Inject constructor(
    private val smClient: SmClient
) {

    private suspend fun runWithRetry(maxRetryCount: Int, retryIntervalMs: Long) {
        for (retryCount in 0 until maxRetryCount) {
            val result = runCatching {
                smClient.syncUserFeatures()
            }

            // A failure is passed to rethrowIfCancelled; if that returns, the error is dropped and
            // another try follows.
            result.exceptionOrNull()?.also { exception ->
                rethrowIfCancelled(exception)
            }

            if (result.isSuccess) {
                return
            } else {
                // The wait also follows the last failed try, and after three failures the method
                // returns without raising.
                delay(retryIntervalMs)
            }
        }
    }

    suspend fun run() {
        runWithRetry(
            maxRetryCount = MAX_RETRY_COUNT,
            retryIntervalMs = 10_000
        )
    }

    private companion object {
        const val MAX_RETRY_COUNT = 3
    }
}
