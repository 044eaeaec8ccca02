/*
 * Checks a set of product ids and turns the result into a ValidationResult. Invalid products give
 * INVALIDATE at once. Otherwise the products are loaded through the PurchaseSyncer, and the
 * subclass decides the result in resolveSubscriptions.
 */
package app.billing3

import app.billing.sync.PurchaseSyncer
import app.flow.continuation.ValidateBillingProductsInteractor
import billing2.Subscription

abstract class SubscriptionValidator(
    private val validateBillingProductsInteractor: ValidateBillingProductsInteractor,
    private val paymentHelper: PurchaseSyncer
) {
    suspend fun validateAndGetState(productsIds: Set<String>): ValidationResult {
        // runCatching is inline, so each return inside it leaves validateAndGetState directly.
        // getOrDefault only takes effect when something throws, including inside the subclass, and
        // then the result is INVALIDATE.
        return runCatching {
            val isBillingProductsValid = validateBillingProductsInteractor.validate(productsIds)
            if (!isBillingProductsValid) {
                return ValidationResult.INVALIDATE
            }

            val products = paymentHelper.loadWithRetry(productsIds, 1)

            return resolveSubscriptions(products.subscriptions)
        }.getOrDefault(ValidationResult.INVALIDATE)
    }

    abstract suspend fun resolveSubscriptions(subscriptions: List<Subscription>?): ValidationResult
}
