package app.analytics2

import app.analytics.events.AnalyticsEvent2

/**
 * Forwards each event unchanged to the wrapped suspend function.
 */
class CollectLambda(private val function: suspend (AnalyticsEvent2) -> Unit) : suspend (AnalyticsEvent2) -> Unit {
    override suspend fun invoke(result: AnalyticsEvent2) {
        function(result)
    }
}
