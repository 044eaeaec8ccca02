/*
 * Continue-button click event named screenId plus "__continue__click"; a null params map is sent
 * as an empty one.
 */
package app.analytics.events2

import analytics.AnalyticsKeys
import analytics.ProviderType
import app.analytics8.AnalyticsManager
import app.analytics8.EventSchema

public data class ContinueClickEvent(
    val screenId: String,
    val params: Map<String, Any?>? = null,
    val sendUserProperties: Boolean = true,
    override val sendTo: Set<ProviderType> = AnalyticsKeys.defaultSendTo,
    val schema: EventSchema? = null,
) : AnalyticsEvent2(
    eventName = "%s__continue__click".format(screenId),
    eventParams = params ?: emptyMap(),
    sendTo = sendTo,
    schema = schema,
) {
    override fun track(analyticsManager: AnalyticsManager, globalParams: Map<String, Any?>?) {
        // Unless sendUserProperties is false, non-null params also go to trackProperties for the
        // same destinations, before the event itself is tracked.
        if (sendUserProperties && params != null) {
            analyticsManager.trackProperties(properties = params, destinations = sendTo)
        }
        super.track(analyticsManager, globalParams)
    }
}
