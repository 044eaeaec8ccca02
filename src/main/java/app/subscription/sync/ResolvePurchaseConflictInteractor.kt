/*
 * Re-queries all purchases from the billing manager and sends them to the server in
 * RESTORE_OLD_USER mode to settle a purchase conflict.
 */
package app.subscription.sync

import app.account.SmClient
import app.billing5.BillingManager
import app.restore.RestoreMode
import javax.inject.Inject

class ResolvePurchaseConflictInteractor @Inject constructor(
    private val billingManager: BillingManager,
    private val smClient: SmClient,
) {
    suspend fun execute() {
        val allPurchases = billingManager.queryAllPurchases()
        smClient.syncPurchases(
            tokens = allPurchases,
            mode = RestoreMode.RESTORE_OLD_USER,
        )
    }
}
