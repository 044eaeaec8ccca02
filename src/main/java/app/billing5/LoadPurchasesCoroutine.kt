package app.billing5

class LoadPurchasesCoroutine(
    val billingManager: BillingManager
) {

    suspend operator fun invoke(
        productIds: Set<String>
    ): Any? {

        // This delegates directly to queryPurchases, with no caching or retry here.
        return billingManager.queryPurchases(productIds)
    }

}
