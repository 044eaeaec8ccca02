/*
 * Loads products for the ids, deduplicated into a set, through loadWithRetry, and stores the
 * result in the view model's productsState.
 */
package app.billing.sync

class LoadProductsAction(private val viewModel: PaywallViewModel, private val productIds: List<String>) {

  suspend operator fun invoke() {
    val observable = viewModel.productsState
    val products = viewModel.paymentHelper.loadWithRetry(productIds.toSet(), 1)
    observable.value = products
  }
}
