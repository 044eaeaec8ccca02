/*
 * Decides whether to offer a yearly discount. It compares the user's current subscription, taken
 * from the first queried "subs" purchase, with a candidate from the loaded subscriptions. If there
 * is no purchase or no subscription list, the result is INVALIDATE.
 */
package app.billing3

import app.billing.sync.PurchaseSyncer
import app.billing5.BillingManager
import app.billing5.LoadPurchasesCoroutine
import app.billing5.PurchaseProductMapper
import app.flow.continuation.ValidateBillingProductsInteractor
import billing2.BillingPeriod
import billing2.Subscription
import purchases.SubscriptionPurchase

class YearlyDiscountValidator(
    validateBillingProductsInteractor: ValidateBillingProductsInteractor,
    private val paymentHelper: PurchaseSyncer
) :
    SubscriptionValidator(validateBillingProductsInteractor, paymentHelper) {
    override suspend fun resolveSubscriptions(subscriptions: List<Subscription>?): ValidationResult {
        // If billingClient is of another type, the cast throws, and the base class turns that into
        // INVALIDATE.
        val billingManager = paymentHelper.billingClient as BillingManager
        val loadPurchasesCoroutine = LoadPurchasesCoroutine(billingManager)::invoke
        val purchases = billingManager.queryPurchases(
            "subs",
            loadPurchasesCoroutine,
            PurchaseProductMapper.SUBSCRIPTION
        ) as List<SubscriptionPurchase?>
        val subscription = purchases.firstOrNull()?.product
            ?: return ValidationResult.INVALIDATE
        if (subscriptions == null) {
            return ValidationResult.INVALIDATE
        }
        // With several subscriptions, the candidate is the first one whose id differs from the
        // hard-coded annual id. If every entry has that id, first() throws, which also ends in
        // INVALIDATE.
        val newSubscription: Subscription = if (subscriptions.size > 1) {
            subscriptions.first {
                it.productId != "fasteasy.android.sub.year.11.99"
            }
        } else {
            subscriptions.first()
        }
        val priceDiff = subscription.pricePerYear.compareTo(
            newSubscription.pricePerYear
        )
        // VALID needs a non-yearly current plan, a yearly candidate and a current plan that costs
        // more per year. For example, a monthly plan at 60 a year against a yearly candidate at 40
        // gives VALID.
        return when {
            (subscription.billingPeriod != BillingPeriod.YEARLY
                    && newSubscription.billingPeriod == BillingPeriod.YEARLY
                    && priceDiff > 0) -> ValidationResult.VALID
            subscriptions.size > 1 -> {
                val annualNoDiscountsSubscription =
                    subscriptions.first { it.productId == "fasteasy.android.sub.year.11.99" }
                val currentSubPriceDiff = subscription.pricePerYear.compareTo(
                    annualNoDiscountsSubscription.pricePerYear
                )
                // The current plan is compared with the hard-coded annual product. A non-yearly
                // plan that costs more per year than that product gives INVALIDATE; otherwise the
                // default flow is kept.
                return if (subscription.billingPeriod != BillingPeriod.YEARLY && currentSubPriceDiff > 0) {
                    ValidationResult.INVALIDATE
                } else {
                    ValidationResult.DEFAULT_FLOW
                }
            }
            else -> ValidationResult.DEFAULT_FLOW
        }
    }
}
