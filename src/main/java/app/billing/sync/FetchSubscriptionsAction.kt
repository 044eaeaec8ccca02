/*
 * Queries subscription product details for the given ids through the syncer's billing client.
 */
package app.billing.sync

class FetchSubscriptionsAction(private val helper: PurchaseSyncer, private val productIds: Set<String>) {
  suspend operator fun invoke() = helper.billingClient.querySubsProductDetails(productIds)
}
