/*
 * Sends one named event to each analytics provider listed in sendTo, with a parameter map built
 * separately for each provider.
 */
package marketing

import providers.ProviderType
import app.analytics8.AnalyticsManager

/**
 * Base class for marketing events tracked under a single event name
 */
sealed class MarketingEvent(val eventName: String) : TrackableEvent() {

    /**
     * Each provider gets its own trackEvent call limited to that provider, so with all three in
     * sendTo there are three calls, in the order Facebook, AppsFlyer, Firebase; any other
     * ProviderType in sendTo sends nothing here.
     */
    override fun send(analyticsManager: AnalyticsManager) {
        if (ProviderType.FACEBOOK in sendTo) {
            val params = mutableMapOf<String, Any?>()
            // The log time is in whole seconds, so 12_345 ms becomes 12.
            params["_logTime"] = System.currentTimeMillis() / 1_000
            params["_eventName"] = eventName
            params["_appVersion"] = analyticsManager.appVersion
            params["appsflyer_id"] = analyticsManager.appsFlyerClient.getId()
            // Session and user ids are added only when non-null, so an absent id leaves its key
            // out rather than mapping it to null.
            analyticsManager.sessionMonitor.sessionId?.let { sessionId ->
                params["session_id"] = sessionId
            }
            analyticsManager.getAuthUserId()?.let { authUserId ->
                params["user_id"] = authUserId
            }
            analyticsManager.trackEvent(
                providers = setOf(ProviderType.FACEBOOK),
                eventName = eventName,
                params = params
            )
        }
        // AppsFlyer and Firebase get only the optional user id, each under their own key name.
        if (ProviderType.APPSFLYER in sendTo) {
            val params = mutableMapOf<String, Any?>()
            analyticsManager.getAuthUserId()?.let { authUserId ->
                params["af_customer_user_id"] = authUserId
            }
            analyticsManager.trackEvent(
                providers = setOf(ProviderType.APPSFLYER),
                eventName = eventName,
                params = params
            )
        }
        if (ProviderType.FIREBASE in sendTo) {
            val params = mutableMapOf<String, Any?>()
            analyticsManager.getAuthUserId()?.let { authUserId ->
                params["user_id"] = authUserId
            }
            analyticsManager.trackEvent(
                providers = setOf(ProviderType.FIREBASE),
                eventName = eventName,
                params = params,
            )
        }
    }
}
