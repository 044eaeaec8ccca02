/*
 * Adapts a Play Billing subscription purchase to ConflictReport, with the same field mapping as
 * InAppPurchase.
 */
package purchases

import app.settings.ConflictReport
import billing2.Subscription
import com.android.billingclient.api.Purchase

/**
 * A subscription purchase with its product.
 */
data class SubscriptionPurchase(val purchase: Purchase, val product: Subscription) : ConflictReport {
    /**
     * The purchase token serves as the report's title.
     */
    override fun getTitle(): String = purchase.purchaseToken

    override fun getBody(): String? = purchase.orderId

    override fun getSource(): Subscription = product

    /**
     * Subscriptions report retryable, where InAppPurchase reports false.
     */
    override fun isRetryable(): Boolean = true

    override fun isDelayed(): Boolean = purchase.isAcknowledged

    override fun getCode(): String = purchase.packageName
}
