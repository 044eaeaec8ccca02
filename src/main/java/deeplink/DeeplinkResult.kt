package deeplink

import com.appsflyer.deeplink.DeepLinkResult

/**
 * Outcome of resolving an AppsFlyer deep link: found with its data, not found ([NotFoundResult]),
 * or failed with the SDK's error.
 */
sealed interface DeeplinkResult

data class DeeplinkSuccess(val data: Map<String, Any?>?) : DeeplinkResult {
    fun get(key: String): String? = data?.get(key) as? String
}

data class DeeplinkFailure(val error: DeepLinkResult.Error) : DeeplinkResult
