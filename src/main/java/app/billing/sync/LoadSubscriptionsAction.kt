/*
 * Queries the client's current subscription purchases and stores the result in the view model's
 * selectedPurchase. It passes a LoadPurchasesCoroutine bound to the same client as the loader, and
 * the SUBSCRIPTION mapper.
 */
package app.billing.sync

import app.billing5.LoadPurchasesCoroutine
import app.billing5.PurchaseProductMapper
import com.android.billingclient.api.BillingClient

class LoadSubscriptionsAction(
  private val viewModel: PaywallViewModel,
) {

  suspend operator fun invoke() {
    val observable = viewModel.selectedPurchase
    val client = viewModel.paymentHelper.billingClient
    val purchases = client.queryPurchases(BillingClient.ProductType.SUBS,
      LoadPurchasesCoroutine(client)::invoke,
      PurchaseProductMapper.SUBSCRIPTION)
    observable.value = purchases
  }

}
