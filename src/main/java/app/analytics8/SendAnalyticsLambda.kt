/*
 * Applies lazily computed data to a provider. With kind 0 the value is used as a global property
 * map, and with any other kind as an event name and property pair.
 */
package app.analytics8

import app.analytics.AnalyticsProvider

class SendAnalyticsLambda(private val data: Lazy<*>, private val kind: Int) : (AnalyticsProvider) -> Unit {
    override fun invoke(analyticsProvider: AnalyticsProvider) {
        when (kind) {
            0 -> {
                analyticsProvider.setGlobalProperties(data.value as Map<String, Any?>)
            }

            else -> {
                val pair = data.value as Pair<*, *>
                analyticsProvider.trackEvent(pair.first as String, pair.second as Map<String, Any?>)
            }
        }
    }
}
