package deeplink

import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.atomic.AtomicReference

/**
 * AppsFlyer unified deep link listener: keeps the latest result until a screen reads it or the
 * main screen clears it.
 */
class UdlHandler : DeepLinkListener {

    val deepLinkData = AtomicReference<DeeplinkResult?>(null)

    override fun onDeepLinking(result: DeepLinkResult) {
        deepLinkData.set(
            when (result.status) {
                DeepLinkResult.Status.FOUND -> DeeplinkSuccess(
                    result.deepLink?.clickEvent?.let { json -> json.keys().asSequence().associateWith { json.opt(it) } }
                )
                DeepLinkResult.Status.NOT_FOUND -> NotFoundResult
                else -> DeeplinkFailure(result.error)
            }
        )
    }

    /** The stored result; with [wait], waits for one up to [WAIT_MS] and gives null if none came. */
    suspend fun awaitDeeplink(wait: Boolean): DeeplinkResult? {
        if (!wait) return deepLinkData.get()
        return withTimeoutOrNull(WAIT_MS) {
            var result = deepLinkData.get()
            while (result == null) {
                delay(POLL_MS)
                result = deepLinkData.get()
            }
            result
        }
    }

    companion object {
        const val WAIT_MS = 3_000L
        const val POLL_MS = 100L
    }
}
