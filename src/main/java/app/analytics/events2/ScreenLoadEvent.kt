/*
 * Screen load event named screenId plus "__screen__load", e.g. "home" gives "home__screen__load";
 * null params are tracked as an empty map.
 */
package app.analytics.events2

import analytics.AnalyticsKeys
import analytics.ProviderType
import app.analytics8.EventSchema

public data class ScreenLoadEvent(
    val screenId: String,
    val params: Map<String, Any?>?,
    override val sendTo: Set<ProviderType> = AnalyticsKeys.defaultSendTo,
    val schema: EventSchema? = null,
) : AnalyticsEvent2(
    eventName = "%s__screen__load".format(screenId),
    eventParams = params ?: emptyMap(),
    sendTo = sendTo,
    schema = schema,
)
