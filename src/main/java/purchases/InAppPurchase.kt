/*
 * Adapts a Play Billing one-time purchase to ConflictReport, mapping its token, order id and
 * package name onto the report's fields.
 */
package purchases

import app.settings.ConflictReport
import billing2.InAppProduct
import com.android.billingclient.api.Purchase

/**
 * A one-time purchase with its product.
 */
data class InAppPurchase(val purchase: Purchase, val product: InAppProduct) : ConflictReport {
    override fun getTitle(): String = purchase.purchaseToken

    override fun getBody(): String? = purchase.orderId

    override fun getSource(): InAppProduct = product

    /**
     * One-time purchases report not retryable, unlike SubscriptionPurchase.
     */
    override fun isRetryable(): Boolean = false

    /**
     * Delayed mirrors the purchase's acknowledged flag.
     */
    override fun isDelayed(): Boolean = purchase.isAcknowledged

    override fun getCode(): String = purchase.packageName
}
