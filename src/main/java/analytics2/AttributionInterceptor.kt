/*
 * Watches for two trigger events and reports attribution data alongside them. prepare must run
 * first so the AppsFlyer client's callback points at an AttributionListener holding this
 * interceptor; enrichEvent then reads attributionData, tracking it as a separate event or setting
 * attributionPending when none has arrived.
 */
package analytics2

import analytics.Event
import analytics.EventInterceptor
import app.analytics8.AnalyticsManager
import deeplink.DeeplinkParam
import tracking.AnalyticsKeys

class AttributionInterceptor : EventInterceptor {
    private val triggerEvents = listOf(
        "backend_start_response",
        "deeplink_data_received"
    )

    var attributionData: Map<String, Any>? = null
    var attributionPending = false

    override suspend fun prepare(
        analyticsManager: AnalyticsManager,
        scope: dq.i0_2,
    ) {
        analyticsManager.appsFlyerClient.attributionCallback = AttributionListener(
            interceptor = this,
            analyticsManager = analyticsManager
        )
    }

    override fun enrichEvent(analyticsManager: AnalyticsManager, event: Event): Event {
        val key = event.name
        if (triggerEvents.contains(key)) {
            val data = attributionData
            if (data == null) {
                // Reported once the attribution data arrives
                attributionPending = true
            } else {
                // Runs on every trigger event while data is present, so two trigger events track
                // it twice.
                analyticsManager.trackEvent(AnalyticsKeys.AMP, "attribution_received", data)
            }
        }
        return event
    }

    fun filterAllowedKeys(map: Map<String, Any>): Map<String, Any> {
        return map.filterKeys { k -> DeeplinkParam.isSupported(k) }
    }
}
