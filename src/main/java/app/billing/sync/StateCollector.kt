/*
 * Runs the purchase action for one product under the payment helper's sync lock, using the current
 * products. It then sends the result to the view model's purchase events.
 */
package app.billing.sync

class StateCollector(
    private val outer: PaywallViewModel,
    private val productId: String,
) {
    suspend operator fun invoke() {
        val products = outer.productsState.value
        outer.purchaseEvents.send(
            outer.paymentHelper.runSyncLocked(products) {
                PurchaseProductAction(products, productId, outer.paymentHelper)()
            },
        )
    }
}
