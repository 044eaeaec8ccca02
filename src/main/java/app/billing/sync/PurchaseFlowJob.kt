/*
 * Sends the payment helper's refreshed purchases result to the view model's error events.
 */
package app.billing.sync

class PurchaseFlowJob(private val outer: PaywallViewModel) {
    suspend operator fun invoke() {
        outer.errorEvents.send(outer.paymentHelper.refreshPurchases())
    }
}
