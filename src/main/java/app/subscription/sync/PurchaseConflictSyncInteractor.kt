/*
 * Sends the device's purchases to the server and reacts to the result. With no purchases it only
 * syncs user features. A validation delay is retried after 5 seconds, up to three times. A user
 * conflict hands over to ResolvePurchaseConflictInteractor, and other conflicts throw.
 */
package app.subscription.sync

import app.account.SmClient
import app.billing5.BillingManager
import app.settings.ConflictReport
import app.settings.BaseResult
import app.settings.ConflictKind
import app.settings.ConflictResult
import app.settings.NoOpResult
import javax.inject.Inject
import kotlinx.coroutines.delay

class PurchaseConflictSyncInteractor @Inject constructor(
    private val smClient: SmClient,
    private val resolvePurchaseConflictInteractor: ResolvePurchaseConflictInteractor,
    private val billingManager: BillingManager,
) {
    suspend fun execute() {
        val allClientPurchases = billingManager.queryAllPurchases()
        if (allClientPurchases.isEmpty()) {
            smClient.syncUserFeatures()
        } else {
            syncPurchasesWithAttempts(allClientPurchases)
        }
    }

    suspend fun syncPurchasesWithAttempts(
        allPurchases: List<ConflictReport>,
        attempt: Int = 0,
    ) {
        when (val result = smClient.submitPurchasesForResult(allPurchases)) {
            is ConflictResult -> {
                when (result.kind) {
                    ConflictKind.VALIDATION_DELAY -> {
                        val startAttempt = attempt + 1
                        // Attempt counts from 0, so calls with attempt 0, 1 and 2 retry and
                        // attempt 3 throws. That makes four submissions in all, with 15 seconds of
                        // waiting.
                        if (attempt < MAX_RETRY_ATTEMPTS) {
                            delay(PURCHASE_RETRY_DELAY_MS)
                            // Retries recursively with the same purchase list, suspending on the
                            // delay first.
                            syncPurchasesWithAttempts(
                                allPurchases = allPurchases,
                                attempt = startAttempt,
                            )
                        } else {
                            throw ResultException("can't validate purchases after $attempt attempts", 0)
                        }
                    }

                    ConflictKind.USER_CONFLICT -> {
                        resolvePurchaseConflictInteractor.execute()
                    }

                    // Other conflicts throw with a null message and code 1, unlike the delay
                    // case's code 0.
                    ConflictKind.OTHER -> throw ResultException(null, 1)
                }
            }
            is NoOpResult -> {
                // do nothing
            }
        }
    }

    private companion object {
        const val MAX_RETRY_ATTEMPTS = 3
        const val PURCHASE_RETRY_DELAY_MS = 5_000L
    }
}
