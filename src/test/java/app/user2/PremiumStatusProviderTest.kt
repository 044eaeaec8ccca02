/*
 * Checks that PremiumStatusProvider reports unpaid until the subscriptions client syncs features
 * from a local JSON server that grants "main", and paid afterwards. The provider reads features
 * through DebugFeatureProvider, which wraps that same client. Calling syncUserFeatures on the
 * client is therefore what flips the result.
 */
package app.user2

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.prefs2.DebugSettings
import app.subscription.sync.DebugFeatureProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import app.flow.jsonServer
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import app.flow.signedOutSubscriptionsClient

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PremiumStatusProviderTest {

    // The subscriptions backend on this machine grants the main feature.
    private val server = jsonServer("/" to """{"features":["main"]}""")

    /**
     * stop(0) shuts the server down at once after each test.
     */
    @After
    fun stop() = server.stop(0)

    @Test
    fun unpaidUntilTheBackendGrantsAFeature() = runBlocking<Unit> {
        // The client built below is pointed at this server's random port.
        System.setProperty("subscriptions.baseUrl", "http://127.0.0.1:${server.address.port}/")
        val context: Context = ApplicationProvider.getApplicationContext()
        val client = signedOutSubscriptionsClient(context)
        val status = PremiumStatusProvider(DebugSettings(context), DebugFeatureProvider(client, DebugSettings(context)))

        // Before any sync the client knows no features, so the first value must be unpaid.
        assertFalse(status.observeIsPaid().first())
        client.syncUserFeatures()
        assertTrue(status.observeIsPaid().first())
    }
}
