package app.analytics

import analytics.ProviderType

/**
 * One analytics service that the manager sends events and user properties to.
 */
interface AnalyticsProvider {
    val providerType: ProviderType

    fun setUserId(userId: String)

    fun setGlobalProperties(properties: Map<*, *>)

    fun trackEvent(eventName: String, params: Map<*, *>)

    fun setUserProperties(properties: Map<*, *>)

    fun resetUserData()

    fun flush()
}
