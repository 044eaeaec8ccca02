package pelveno

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pelveno.model.Push
import pelveno.model.StatusData

/**
 * Sends a custom event to Pelveno without waiting for it: the send runs on the IO dispatcher and
 * the caller goes on at once.
 */
fun PelvenoClient.logEvent(eventName: String, eventParameters: Map<String, String?> = emptyMap()) {
    CoroutineScope(Dispatchers.IO).launch {
        logEvent(eventName, eventParameters, Push, "", false)
    }
}

/**
 * Reports a push's interaction status to Pelveno under the device's stored push token, without waiting for it;
 * without a stored token there is no device to report it for.
 */
fun PelvenoClient.trackPushStatus(interactionId: String, status: StatusData) {
    CoroutineScope(Dispatchers.IO).launch {
        getPushToken()?.let { updatePushStatus(it, interactionId, status) }
    }
}

/** Sends a custom event to Pelveno with its string parameters, without waiting for it. */
fun PelvenoClient.track(name: String, params: Map<String, String?>) = logEvent(name, params)

/** Sends an analytics event to the given providers (every default provider when null). */
fun analytics.AnalyticsTracker.track(event: String, params: Map<String, Any?>?, keys: Set<analytics.ProviderType>?) =
    trackEvent(event, params, targets = keys)
