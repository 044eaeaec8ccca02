package marketing

import analytics.ProviderType
import app.analytics8.AnalyticsManager

/**
 * An event object that sends itself through the analytics manager to the providers in [sendTo].
 */
abstract class TrackableEvent {
    abstract val sendTo: Set<ProviderType>

    abstract fun send(analyticsManager: AnalyticsManager)
}
