package app.flow.continuation

import app.account.SmClient
import app.billing5.BillingManager

/**
 * Asks the subscriptions backend whether the given product ids are valid; false when it refuses them.
 */
class ValidateBillingProductsInteractor(
    private val billingManager: BillingManager,
    private val smClient: SmClient,
) {
    suspend fun validate(productsIds: Set<String>): Boolean {
        return smClient.uploadProducts(LinkedHashSet(productsIds))
    }
}
