/*
 * Connects the billing manager, runs the in-app and subscription lookups for the given IDs at the
 * same time, and returns the IDs each lookup found with one overall validity flag.
 */
package app.billing5

import billing2.BillingPeriod
import billing2.ProductValidationResult
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal class CollectAllLambda(
    private val repository: BillingManager,
    private val subscriptionIds: Set<String>
) {
    suspend operator fun invoke(): ProductValidationResult = coroutineScope {
        repository.ensureConnected()

        val inAppDeferred = async { LaunchProductsCoroutine(repository, subscriptionIds)(this) }
        val subsDeferred = async { repository.querySubsProductDetails(subscriptionIds) }
        val foundInApps = inAppDeferred.await()
        val foundSubs = subsDeferred.await()

        // Valid only when the found counts add up to the requested count, for example 2
        // subscriptions plus 1 in-app for 3 IDs, and no subscription has an INVALID period.
        val isValid = (foundSubs.size + foundInApps.size == subscriptionIds.size)
                && foundSubs.none { it.billingPeriod == BillingPeriod.INVALID }
        ProductValidationResult(
            foundSubs.map { it.productId }.toSet(),
            foundInApps.map { it.productId }.toSet(),
            isValid
        )
    }
}
