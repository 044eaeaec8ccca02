/*
 * Builds the analytics event for a restored plan purchase, named "unlock__any_plan__restore", with
 * product properties and then additionalParams merged over the fixed keys. Tracking records the
 * product's properties before the event itself, calling the manager directly rather than through
 * runAction.
 */
package app.analytics.events3

import analytics.AnalyticsKeys
import analytics.ProviderType
import app.analytics8.AnalyticsManager
import app.analytics.events2.AnalyticsEvent2
import app.analytics8.EventSchema
import app.database2.toTransactionId
import billing.AnalyticsPurchase

/**
 * The "product" value is the first of purchase.skus, so constructing this event with an empty skus
 * collection throws.
 */
data class RestoreProductsEvent(
    val screen: String?,
    val isInApp: Boolean?,
    val abTestName: String?,
    val purchase: AnalyticsPurchase,
    val additionalParams: Map<String, Any> = emptyMap(),
    override val sendTo: Set<ProviderType> = AnalyticsKeys.defaultSendTo,
    val schema: EventSchema? = null
) : AnalyticsEvent2(
    eventName = "unlock__any_plan__restore",
    eventParams = mapOf(
        "screen" to screen,
        "ab_test_name" to abTestName,
        "is_in_app" to isInApp,
        "product" to purchase.skus.first(),
        "transaction_id" to purchase.token.toTransactionId(),
        "order_id" to purchase.orderId,
        "type" to purchase.product.revenueType
    )
            + purchase.product.properties
            + additionalParams,
    sendTo = sendTo,
    schema = schema,
) {

    override fun track(analyticsManager: AnalyticsManager, extraParams: Map<String, Any?>?) {
        analyticsManager.trackProperties(purchase.product.properties, sendTo)
        super.track(analyticsManager, extraParams)
    }
}
