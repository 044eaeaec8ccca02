package app.billing5

import billing2.Subscription

class LoadPurchasesCoroutine(
    val billingManager: BillingManager
) {

    suspend operator fun invoke(
        productIds: Set<String>
    ): List<Subscription> {

        // This delegates directly to querySubsProductDetails, with no caching or retry here.
        return billingManager.querySubsProductDetails(productIds)
    }

}
