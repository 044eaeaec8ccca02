/*
 * Looks up the subscription by id and launches the subscription update flow with the plan and
 * index. A null Products or an unknown subscription throws IllegalStateException.
 */
package app.billing.sync

import app.settings.ConflictReport

class SubscribeAction(
  private val result: Products?,
  private val productId: String,
  private val helper: PurchaseSyncer,
  private val plan: ConflictReport,
  private val index: Int) {
  suspend operator fun invoke() {
    val sub = result?.findSubscription(productId)
    check(sub != null) { "subscription not found" }
    helper.billingClient.launchSubscriptionUpdateFlow(plan, sub, index)
  }
}
