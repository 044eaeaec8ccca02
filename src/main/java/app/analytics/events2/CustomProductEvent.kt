/*
 * Event with a caller-chosen name and non-null parameter values, passed unchanged to
 * AnalyticsEvent2, with default destinations unless others are given.
 */
package app.analytics.events2

import analytics.AnalyticsKeys
import analytics.ProviderType
import app.analytics8.EventSchema

public data class CustomProductEvent(
    val eventName: String,
    val eventParams: Map<String, Any> = emptyMap(),
    override val sendTo: Set<ProviderType> = AnalyticsKeys.defaultSendTo,
    val schema: EventSchema? = null,
) : AnalyticsEvent2(eventName, eventParams, sendTo, schema)
