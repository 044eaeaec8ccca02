/*
 * Finds the product by id in the loaded Products and starts its purchase flow. A null Products or
 * an unknown id throws IllegalStateException.
 */
package app.billing.sync

class PurchaseProductAction(private val result: Products?, private val productId: String, private val helper: PurchaseSyncer) {

  suspend operator fun invoke() {
    val product = result?.findProduct(productId)
    check(product != null) { "product not found" }
    helper.billingClient.launchPurchaseFlow(product)
  }
}
