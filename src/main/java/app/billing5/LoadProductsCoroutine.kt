package app.billing5

import billing2.InAppProduct

class LoadProductsCoroutine(
    val billingManager: BillingManager
) {

    suspend operator fun invoke(
        productIds: Set<String>
    ): List<InAppProduct> {

        // This delegates directly to queryInAppProductDetails, with no caching or retry here.
        return billingManager.queryInAppProductDetails(productIds)
    }

}
