/*
 * Adapts a suspending function into an AnalyticsMessage handler, forwarding each invoked message
 * to it.
 */
package app.analytics2

import app.analytics.events.AnalyticsMessage

class CollectLambda(private val function: suspend (AnalyticsMessage) -> Unit) : suspend (AnalyticsMessage) -> Unit {
    override suspend fun invoke(result: AnalyticsMessage) {
        function(result)
    }
}
