/*
 * Builds the analytics event for a completed plan purchase. When tracked, it records the product's
 * properties and a separate "af_purchase" event before sending the main event. Parameters are
 * fixed at construction from purchase, product and user fields, then product properties, then
 * additionalParams, each overriding earlier keys of the same name.
 */
package app.analytics.events3

import analytics.AnalyticsKeys
import analytics.ProviderType
import app.analytics8.AnalyticsManager
import app.analytics.events2.AnalyticsEvent2
import app.analytics8.EventSchema
import app.database2.toTransactionId
import billing.AnalyticsPurchase
import billing.AnalyticsUser
import billing.Subscription

/**
 * A null user leaves all three af_param values null, and af_intro_revenue is null unless the
 * product is a Subscription.
 */
data class PurchaseProductsEvent(
    val screen: String?,
    val isInApp: Boolean?,
    val abTestName: String?,
    val purchase: AnalyticsPurchase,
    val user: AnalyticsUser?,
    val additionalParams: Map<String, Any>,
    override val sendTo: Set<ProviderType> = AnalyticsKeys.defaultSendTo,
    val schema: EventSchema? = null
) : AnalyticsEvent2(
    eventName = "unlock__any_plan__purchase",
    eventParams = mapOf(
        "screen" to screen,
        "ab_test_name" to abTestName,
        "is_in_app" to isInApp,
        "product" to purchase.product.productId,
        "af_currency" to purchase.product.eventName,
        "af_revenue" to purchase.product.price,
        "af_intro_revenue" to (purchase.product as? Subscription)?.introductoryPrice,
        "transaction_id" to purchase.token.toTransactionId(),
        "order_id" to purchase.orderId,
        "af_param_1" to user?.gender?.key,
        "af_param_2" to user?.ageRange(),
        "af_param_3" to user?.bmiCategory(),
        "type" to purchase.product.revenueType
    )
            + purchase.product.properties
            + additionalParams,
    sendTo = sendTo,
    schema = schema,
) {

    override fun track(analyticsManager: AnalyticsManager, extraParams: Map<String, Any?>?) {
        // The whole sequence of properties, "af_purchase", instance id lookup and main event is
        // handed to runAction as one block.
        analyticsManager.runAction {
            analyticsManager.trackProperties(purchase.product.properties, sendTo)
            analyticsManager.trackEvent(sendTo, "af_purchase", null)

            val appInstanceId = analyticsManager.sessionState?.fetchAppInstanceId()
            val extra = buildMap<String, Any?> {
                extraParams?.let { putAll(it) }
                // This is put after extraParams, so a caller-supplied app_instance_id is replaced
                // when the session yields one. With no session or id, extra is a copy of
                // extraParams, or empty when that is null.
                appInstanceId?.let { put("app_instance_id", it) }
            }

            super.track(analyticsManager, extra)
        }
    }
}
