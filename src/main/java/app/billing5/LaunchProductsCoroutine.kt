/*
 * Returns the manager's in-app product details for the ids fixed at construction; the scope
 * argument is never read.
 */
package app.billing5

import billing2.InAppProduct

import kotlinx.coroutines.CoroutineScope

class LaunchProductsCoroutine(
    val billingManager: BillingManager,
    val productIds: Set<String>

) {

    suspend operator fun invoke(
        scope: CoroutineScope
    ): List<InAppProduct> {

        return billingManager.queryInAppProductDetails(productIds)
    }

}
