package app.extensions

import analytics.AnalyticsTracker

/**
 * Tracks the event with the given pairs as its parameters.
 */
fun AnalyticsTracker.sendProperties(eventName: String, vararg params: Pair<String, Any?>) {
    trackEvent(eventName, mapOf(*params))
}
