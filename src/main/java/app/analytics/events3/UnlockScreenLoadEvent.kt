/*
 * Builds the analytics event for an unlock screen load, carrying screen, A/B test name and in-app
 * flag, with additionalParams overriding any of those keys. It keeps the inherited track behaviour
 * of AnalyticsEvent2.
 */
package app.analytics.events3

import analytics.AnalyticsKeys
import analytics.ProviderType
import app.analytics.events2.AnalyticsEvent2
import app.analytics8.EventSchema

data class UnlockScreenLoadEvent(
    val screen: String?,
    val abTestName: String?,
    val isInApp: Boolean?,
    val additionalParams: Map<String, Any?>,
    override val sendTo: Set<ProviderType> = AnalyticsKeys.defaultSendTo,
    val schema: EventSchema? = null
) : AnalyticsEvent2(
    eventName = "unlock_any__screen__load",
    eventParams = mapOf(
        "screen" to screen,
        "ab_test_name" to abTestName,
        "is_in_app" to isInApp,
    )
            + additionalParams,
    sendTo = sendTo,
)
