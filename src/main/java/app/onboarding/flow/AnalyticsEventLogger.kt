/*
 * Mixin that adds the implementer's ab_test_name to every analytics event: logEvent turns its
 * pairs into a map and merges it through buildAnalyticsParams before calling trackEvent.
 */
package app.onboarding.flow

import analytics.AnalyticsTracker

interface AnalyticsEventLogger {
    val abTestName: String

    fun AnalyticsTracker.logEvent(event: String, vararg params: Pair<String, Any?>) {
        trackEvent(
            event,
            buildAnalyticsParams(params.takeIf { it.isNotEmpty() }?.let { mapOf(*it) }),
        )
    }

    fun buildAnalyticsParams(params: Map<String, Any?>? = null): LinkedHashMap<String, Any?> =
        LinkedHashMap<String, Any?>().apply {
            put(
                "ab_test_name",
                abTestName,
            )
            // Caller params go in after ab_test_name, so a caller key "ab_test_name" overrides it.
            if (params != null) putAll(params)
        }
}
