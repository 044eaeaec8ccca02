package analytics

import app.analytics8.AnalyticsManager
import kotlinx.coroutines.CoroutineScope

/**
 * Sees every event before the providers do and may add params to it. [prepare] runs once the
 * providers exist.
 */
interface EventInterceptor {
    suspend fun prepare(analyticsManager: AnalyticsManager, scope: CoroutineScope)

    fun enrichEvent(analyticsManager: AnalyticsManager, event: Event): Event
}
