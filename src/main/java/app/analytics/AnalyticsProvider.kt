package app.analytics

import analytics.ProviderType

/**
 * One analytics service that the manager sends events and user properties to. A provider that has
 * no use for a call keeps the empty default.
 */
interface AnalyticsProvider {
    val providerType: ProviderType

    fun setUserId(userId: String)

    fun setGlobalProperties(properties: Map<String, Any?>) {}

    fun trackEvent(eventName: String, params: Map<String, Any?>?)

    fun setUserProperties(properties: Map<String, Any?>) {}

    fun resetUserData() {}

    fun flush() {}
}
