/*
 * Holds a one-time purchase product's display and price data, plus nullable Play Billing
 * ProductDetails.
 */
package billing2

import com.android.billingclient.api.ProductDetails

data class InAppProduct(
    override val productId: String,
    val title: String,
    val priceText: String,
    override val price: Double,
    val currency: String,
    override val currencyCode: String,
    override val productDetails: ProductDetails?,
) : Product()
