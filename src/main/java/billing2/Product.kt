package billing2

import com.android.billingclient.api.ProductDetails

/**
 * A store product: a one-time [InAppProduct] or a [Subscription].
 */
abstract class Product {
    abstract val productId: String
    abstract val price: Double
    abstract val currencyCode: String
    abstract val productDetails: ProductDetails?
}
