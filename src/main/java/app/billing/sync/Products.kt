package app.billing.sync

import billing2.InAppProduct
import billing2.Product
import billing2.Subscription

/**
 * The products a paywall offers, as the store returned them.
 */
data class Products(val subscriptions: List<Subscription>, val inAppProducts: List<InAppProduct>) {

    fun findSubscription(productId: String): Subscription? = subscriptions.firstOrNull { it.productId == productId }

    fun findProduct(productId: String): Product? =
        findSubscription(productId) ?: inAppProducts.firstOrNull { it.productId == productId }
}
