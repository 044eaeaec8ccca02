package app.billing5

class LoadProductsCoroutine(
    val billingManager: BillingManager
) {

    suspend operator fun invoke(
        productIds: Set<String>
    ): Any? {

        // This delegates directly to queryProducts, with no caching or retry here.
        return billingManager.queryProducts(productIds)
    }

}
