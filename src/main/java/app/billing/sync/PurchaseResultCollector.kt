/*
 * Runs a subscribe action under the payment helper's sync lock and sends the result to the view
 * model's purchase events. The action gets the current products, the product id, the conflict
 * report and the request code.
 */
package app.billing.sync

import app.settings.ConflictReport

class PurchaseResultCollector(
    private val outer: PaywallViewModel,
    private val purchaseResult: ConflictReport,
    private val productId: String,
    private val requestCode: Int,
) {
    suspend operator fun invoke() {
        // Read once so that the action and the result mapping see the same products.
        val products = outer.productsState.value
        outer.purchaseEvents.send(
            outer.paymentHelper.runSyncLocked(products) {
                SubscribeAction(
                    products,
                    productId,
                    outer.paymentHelper,
                    purchaseResult,
                    requestCode,
                )()
            },
        )
    }
}
