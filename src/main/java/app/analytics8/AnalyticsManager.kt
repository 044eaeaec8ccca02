package app.analytics8

import analytics.ProviderType
import android.content.Context
import android.util.Log
import app.analytics.AnalyticsProvider
import app.analytics.events.AnalyticsMessage
import app.analytics2.LogsConfig
import app.logging.ErrorHandlingConfig
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor

/**
 * Sends events and user properties to the analytics providers. Every call runs in order on one
 * queue; calls made before the providers exist wait in [pendingEvents] until initialization
 * replays them.
 */
@Singleton
class AnalyticsManager @Inject constructor(
    @ApplicationContext val appContext: Context,
) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val configuration = AnalyticsConfiguration()

    /** The logger that the providers report refused events and failures to. */
    val eventRouter = AnalyticsMessenger(scope, ::handleNewMessage, LogsConfig(), ErrorHandlingConfig())

    /** The providers; empty until initialization builds them. */
    var allowedUserProperties: Set<AnalyticsProvider> = emptySet()

    val pendingEvents = mutableListOf<(AnalyticsManager) -> Unit>()

    val initDeferred = CompletableDeferred<Unit>()

    /** The Firebase app instance id, fetched once the providers exist. */
    var sessionState: Deferred<String?>? = null

    private var defaultEventParameters: Map<String, Any?> = emptyMap()

    private var authUserId: String? = null

    @OptIn(kotlinx.coroutines.ObsoleteCoroutinesApi::class)
    private val actions = scope.actor<suspend () -> Unit>(capacity = Channel.UNLIMITED, block = ForEachFlowLambda())

    suspend fun handleNewMessage(message: AnalyticsMessage) {
        Log.w(eventRouter.logsConfig.logTag, message.toString())
    }

    fun runAction(action: suspend () -> Unit) {
        actions.trySend(action)
    }

    fun getAuthUserId(): String? = authUserId

    /** Suspends until initialization has built the providers. */
    suspend fun awaitInitialized() {
        initDeferred.await()
    }

    fun trackEvent(
        destinations: Set<ProviderType>?,
        eventName: String,
        params: Map<String, Any?>?,
        sendImmediately: Boolean = false,
        exceptions: Set<ProviderType>? = null,
    ) {
        runAction {
            forProviders(destinations, exceptions) { manager, providers ->
                // Default parameters go first, so the event's own params win on the same key.
                val send = SendAnalyticsLambda(lazy { eventName to manager.defaultEventParameters + (params ?: emptyMap()) }, 1)
                providers.forEach(send)
                if (sendImmediately) {
                    providers.forEach(FlushAnalyticsLambda)
                }
            }
        }
    }

    fun trackProperties(properties: Map<String, Any?>, destinations: Set<ProviderType>?) {
        runAction {
            forProviders(destinations, null) { manager, providers ->
                UserPropertiesLambda(manager, providers.map { it.providerType }.toSet(), properties, 0).invoke()
                providers.forEach { it.setUserProperties(properties) }
            }
        }
    }

    fun setDefaultEventParameters(params: Map<String, Any?>) {
        runAction {
            defaultEventParameters = params
            forProviders(null, null) { _, providers ->
                providers.forEach(SendAnalyticsLambda(lazy { params }, 0))
            }
        }
    }

    fun identify(userId: String) {
        runAction {
            authUserId = userId
            forProviders(null, null) { _, providers ->
                providers.forEach { it.setUserId(userId) }
            }
        }
    }

    fun trackLaunch() {
        trackEvent(null, "app_launch", null, sendImmediately = true)
    }

    /** Forgets the signed-in user in every provider. */
    fun clear() {
        runAction {
            authUserId = null
            forProviders(null, null) { _, providers ->
                providers.forEach { it.resetUserData() }
            }
        }
    }

    /**
     * Runs [block] with the providers named by [destinations] (all when null) less [exceptions]; before
     * initialization the call is queued and replayed later.
     */
    private fun forProviders(
        destinations: Set<ProviderType>?,
        exceptions: Set<ProviderType>?,
        block: (AnalyticsManager, List<AnalyticsProvider>) -> Unit,
    ) {
        if (allowedUserProperties.isEmpty()) {
            pendingEvents.add { manager -> manager.forProviders(destinations, exceptions, block) }
            return
        }
        val providers = allowedUserProperties.filter {
            (destinations == null || it.providerType in destinations) && (exceptions == null || it.providerType !in exceptions)
        }
        block(this, providers)
    }
}
