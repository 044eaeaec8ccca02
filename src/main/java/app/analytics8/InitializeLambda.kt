/*
 * Runs one-time setup of the analytics manager. When no providers are registered yet, it builds
 * the provider set, prepares the event buffer and the interceptor, starts fetching the Firebase
 * app instance id, and then replays the calls queued so far. Completing initDeferred and logging
 * happen on every call, even when providers already exist.
 */
package app.analytics8

import analytics.providers.AmazonAnalyticsProvider
import analytics.providers.AmplitudeProvider
import app.analytics.AnalyticsProvider
import analytics.providers.FacebookProvider
import analytics.providers.FirebaseAnalyticsTracker
import app.analytics.LogTags
import kotlinx.coroutines.async

class InitializeLambda(private val owner: AnalyticsManager) : suspend () -> Unit {
    override suspend operator fun invoke() {
        if (owner.allowedUserProperties.isEmpty()) {
            val list = setOf<AnalyticsProvider>(
                    AmazonAnalyticsProvider(owner.appContext, owner.eventRouter),
                    AmplitudeProvider(owner.appContext, owner.eventRouter, owner.configuration.amplitudeUserProperties),
                    FirebaseAnalyticsTracker(owner.appContext, owner.eventRouter, owner.configuration.firebaseUserProperties),
                    FacebookProvider(owner.appContext, owner.configuration.facebookConfig, owner.eventRouter),
                    owner.appsFlyerClient
            )
            owner.allowedUserProperties = list
            with(owner.eventBuffer) { prepare(owner, owner.scope) }
            // This is started only after allowedUserProperties is assigned, because
            // FetchAppInstanceIdLambda looks up the Firebase tracker in that set.
            owner.sessionState = owner.scope.async(block = FetchAppInstanceIdLambda(owner))
            owner.interceptor.prepare(owner, owner.scope)
            // Replays calls queued before initialization
            if (owner.pendingEvents.isNotEmpty()) {
                for (function1 in owner.pendingEvents) {
                    function1.invoke(owner)
                }
                // The queue is cleared after the replay so that no queued call runs twice.
                owner.pendingEvents.clear()
            }
        }
        owner.initDeferred.complete(Unit)
        owner.eventRouter.log("Initialization complete", LogTags.ALL)
    }
}
