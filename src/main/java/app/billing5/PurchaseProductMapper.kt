/*
 * Pairs a Play Billing purchase with the first product in a list, building an in-app purchase for
 * kind 0 or a subscription purchase for any other kind.
 */
package app.billing5

import purchases.InAppPurchase
import purchases.SubscriptionPurchase
import billing2.InAppProduct
import billing2.Subscription
import com.android.billingclient.api.Purchase

class PurchaseProductMapper(
    val kind: Int
) : (Purchase, List<*>) -> Any? {

    override operator fun invoke(
        purchase: Purchase,
        products: List<*>
    ): Any? = when (kind) {

        // An empty list throws NoSuchElementException, and a product of the wrong type throws
        // ClassCastException.
        0 -> InAppPurchase(purchase, products.first() as InAppProduct)

        else -> SubscriptionPurchase(purchase, products.first() as Subscription)

    }

    companion object {
        @JvmField
        val IN_APP = PurchaseProductMapper(0)

        @JvmField
        val SUBSCRIPTION = PurchaseProductMapper(1)
    }

}
