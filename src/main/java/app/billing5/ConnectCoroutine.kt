/*
 * Suspends the caller until a ContinuationListener stored on the billing manager resumes it; the
 * scope argument is never read.
 */
package app.billing5

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class ConnectCoroutine(
    val billingManager: BillingManager,
) {

    suspend operator fun invoke(
        scope: CoroutineScope
    ) {

        // Suspends until the connection listener resumes it
        suspendCancellableCoroutine<Any?> {
            billingManager.listener = ContinuationListener(it)
        }
    }

}
