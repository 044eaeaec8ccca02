package deeplink

import android.app.Application
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UdlHandlerTest {

    @Test
    fun foundDeepLinkReachesTheWaitingScreenUntilMainClearsIt() = runBlocking {
        val handler = UdlHandler()
        // AFKeystoreWrapper is the SDK's (shrunk) factory of a DeepLink from its click-event map.
        val deepLink = DeepLink.AFKeystoreWrapper(mapOf(DeepLinkKey.DEEP_LINK_VALUE.apiKey to "plan"))
        handler.onDeepLinking(DeepLinkResult(deepLink, null))

        val result = handler.awaitDeeplink(true) as DeeplinkSuccess
        assertEquals("plan", result.get(DeepLinkKey.DEEP_LINK_VALUE.apiKey))

        handler.deepLinkData.set(null)
        assertNull(handler.awaitDeeplink(false))
    }
}
