/*
 * Fetches purchase status through the payment helper and sends it to the view model's restore
 * events.
 */
package app.billing.sync

class PurchaseStatusJob(private val outer: PaywallViewModel) {
    suspend operator fun invoke() {
        outer.restoreEvents.send(outer.paymentHelper.fetchPurchaseStatus())
    }
}
