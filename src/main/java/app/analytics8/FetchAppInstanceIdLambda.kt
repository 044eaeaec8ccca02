/*
 * Suspends until the first Firebase tracker in allowedUserProperties returns its app instance id.
 * The call to first() throws if the set holds no such tracker.
 */
package app.analytics8

import analytics.providers.FirebaseAnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

class FetchAppInstanceIdLambda(private val owner: AnalyticsManager) : suspend (CoroutineScope) -> String? {
    override suspend operator fun invoke(scope: CoroutineScope): String? {
        val tracker = owner.allowedUserProperties.filterIsInstance<FirebaseAnalyticsTracker>().first()
        return tracker.firebaseAnalytics.appInstanceId.await()
    }
}
