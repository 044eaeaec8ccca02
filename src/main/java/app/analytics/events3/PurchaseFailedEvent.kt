/*
 * Builds the analytics event sent when a plan purchase fails, named "unlock__any_plan__fail", and
 * passes its name, parameters, providers and schema to AnalyticsEvent2. The error code is sent
 * wrapped in a one-element list.
 */
package app.analytics.events3

import analytics.AnalyticsKeys
import analytics.ProviderType
import billing.AnalyticsProduct
import app.analytics.events2.AnalyticsEvent2
import app.analytics8.EventSchema

/**
 * Later maps win on duplicate keys, so product properties and then additionalParams can replace
 * base keys such as "screen". A null billingProduct leaves product and type null and adds no
 * properties.
 */
data class PurchaseFailedEvent(
    val screen: String?,
    val isInApp: Boolean?,
    val abTestName: String?,
    val errorCode: Int,
    val billingProduct: AnalyticsProduct?,
    val additionalParams: Map<String, Any?>,
    override val sendTo: Set<ProviderType> = AnalyticsKeys.defaultSendTo,
    val schema: EventSchema? = null
) : AnalyticsEvent2(
    eventName = "unlock__any_plan__fail",
    eventParams = mapOf(
        "screen" to screen,
        "error" to listOf(errorCode),
        "ab_test_name" to abTestName,
        "is_in_app" to isInApp,
        "product" to billingProduct?.productId,
        "type" to billingProduct?.revenueType
    )
            + (billingProduct?.properties ?: mapOf())
            + additionalParams,
    sendTo = sendTo,
    schema = schema,
)
