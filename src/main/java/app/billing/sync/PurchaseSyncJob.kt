/*
 * Passes the given restore mode to the payment helper's purchase handling; nothing is sent back to
 * the view model.
 */
package app.billing.sync

import app.restore.RestoreMode

class PurchaseSyncJob(
    private val outer: PaywallViewModel,
    private val statusUpdate: RestoreMode,
) {
    suspend operator fun invoke() {
        outer.paymentHelper.handlePurchases(statusUpdate)
    }

}
