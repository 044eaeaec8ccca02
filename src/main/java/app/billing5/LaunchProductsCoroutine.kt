package app.billing5

import kotlinx.coroutines.CoroutineScope

class LaunchProductsCoroutine(
    val billingManager: BillingManager,
    val productIds: Set<String>

) {

    suspend operator fun invoke(
        scope: CoroutineScope
    ): Any? {

        // This only queries the stored productIds, and no purchase flow is started here.
        return billingManager.queryProducts(productIds)
    }

}
