/*
 * Only makes sure the view model's billing client is connected.
 */
package app.billing.sync

class RefreshSubscriptionsAction(
  private val viewModel: PaywallViewModel,
) {

  suspend operator fun invoke() {
    viewModel.paymentHelper.billingClient.ensureConnected()
  }
}
