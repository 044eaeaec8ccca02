/*
 * Calls consumePurchase on the view model's billing client for the given product id.
 */
package app.billing.sync

class PurchaseSubscriptionAction(
  private val viewModel: PaywallViewModel,
  private val productId: String,
) {

  suspend operator fun invoke() {
    viewModel.paymentHelper.billingClient.consumePurchase(productId)
  }


}
