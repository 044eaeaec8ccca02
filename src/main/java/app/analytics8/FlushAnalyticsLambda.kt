/*
 * Stateless function object that calls flush on the provider it is given.
 */
package app.analytics8

import app.analytics.AnalyticsProvider

object FlushAnalyticsLambda : (AnalyticsProvider) -> Unit {
    override fun invoke(it: AnalyticsProvider) {
        it.flush()
    }
}
