/*
 * Click event for a screen's back button: the name is the screen id plus "__back__click", e.g.
 * "home" gives "home__back__click"; params pass through unchanged.
 */
package app.analytics.events2

import analytics.AnalyticsKeys
import analytics.ProviderType
import app.analytics8.EventSchema

public data class BackClickEvent(
    val screenId: String,
    val params: Map<String, Any?>,
    override val sendTo: Set<ProviderType> = AnalyticsKeys.defaultSendTo,
    val schema: EventSchema? = null,
) : AnalyticsEvent2(
    eventName = "%s__back__click".format(screenId),
    eventParams = params,
    sendTo = sendTo,
    schema = schema,
)
