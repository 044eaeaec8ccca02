/*
 * Runs the in-app and subscription detail queries for the same ids in parallel, then combines both
 * results into one Products value.
 */
package app.billing.sync

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class LoadProductsAndSubscriptions(private val helper: PurchaseSyncer, private val productIds: Set<String>) {
  suspend operator fun invoke(): Products {
    // If either query fails, coroutineScope cancels the other query and rethrows the failure here.
    return coroutineScope {
      val result1 = async { helper.billingClient.queryInAppProductDetails(productIds) }
      val result2 = async { FetchSubscriptionsAction(helper, productIds).invoke() }
      val products = result1.await()
      Products(result2.await(), products)
    }
  }
  
}
