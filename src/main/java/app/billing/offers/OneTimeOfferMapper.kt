/*
 * Converts a one-time-purchase ProductDetails into an InAppProduct, taking the price, formatted
 * text and currency from its one-time offer and keeping the source object. The price arrives in
 * micros, so 2_990_000 becomes 2.99.
 */
package app.billing.offers

import com.android.billingclient.api.ProductDetails
import app.mapper.Mapper
import billing2.InAppProduct
import java.util.Currency

object OneTimeOfferMapper : Mapper<ProductDetails, InAppProduct> {

    public override fun map(from: ProductDetails): InAppProduct {
        val offers = from.oneTimePurchaseOfferDetails
        if (offers != null) {
            return InAppProduct(
                productId = from.productId,
                title = formatTitle(from.title),
                priceText = offers.formattedPrice,
                price = offers.priceAmountMicros / 1_000_000.0,
                currency = Currency.getInstance(offers.priceCurrencyCode).symbol
                        ?: offers.priceCurrencyCode,
                currencyCode = offers.priceCurrencyCode,
                productDetails = from,
            )
        } else {
            // Reached for products that have no one-time offer, so callers must pass only one-time
            // products here.
            throw IllegalStateException("Offer details can't be null")
        }
    }
}
