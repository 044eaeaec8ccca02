/*
 * Builds the analytics event for a skip click on the unlock screen, passing its name and
 * parameters positionally to AnalyticsEvent2.
 */
package app.analytics.events3

import analytics.AnalyticsKeys
import analytics.ProviderType
import app.analytics.events2.AnalyticsEvent2
import app.analytics8.EventSchema

/**
 * The map sum is taken once at construction, so later changes to the mutable additionalParams do
 * not reach the event parameters.
 */
data class UnlockSkipClick(
    val screen: String?,
    val additionalParams: MutableMap<String, Any?>,
    override val sendTo: Set<ProviderType> = AnalyticsKeys.defaultSendTo,
    val schema: EventSchema? = null
) : AnalyticsEvent2(
    "unlock_any__skip__click",
    mapOf("screen" to screen) + additionalParams,
    sendTo = sendTo,
)
