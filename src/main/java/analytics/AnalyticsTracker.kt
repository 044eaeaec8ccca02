package analytics

import app.analytics8.AnalyticsManager
import marketing.TrackableEvent
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's analytics facade: screens and view models report events and user properties here, and
 * the analytics manager sends them on to the providers.
 */
@Singleton
class AnalyticsTracker @Inject constructor(
    val analyticsManager: AnalyticsManager,
) {

    /**
     * Sends an event to the given providers (all defaults when null), less the excluded ones.
     */
    @JvmOverloads
    fun trackEvent(
        event: String,
        params: Map<String, Any?>? = null,
        sendImmediately: Boolean = false,
        targets: Set<ProviderType>? = null,
        exceptions: Set<ProviderType>? = null,
    ) {
        analyticsManager.trackEvent(
            destinations = targets,
            eventName = event,
            params = params,
            sendImmediately = sendImmediately,
            exceptions = exceptions,
        )
    }

    /**
     * Sends an event object, which picks its own providers and params.
     */
    fun trackEvent(event: TrackableEvent) {
        event.send(analyticsManager)
    }

    fun setUserProperties(properties: Map<String, Any?>) {
        analyticsManager.trackProperties(properties = properties, destinations = null)
    }

    fun setDefaultEventParameters(params: Map<String, Any?>) {
        analyticsManager.setDefaultEventParameters(params)
    }

    fun identify(userId: String) {
        analyticsManager.identify(userId)
    }

    fun trackLaunch() {
        analyticsManager.trackLaunch()
    }
}
