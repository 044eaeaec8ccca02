package analytics

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.analytics8.AnalyticsManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The providers are built by InitializeLambda, which is still out of the build (build/left-out.txt): until
// then every call waits in the manager's queue of pending calls, to be replayed once the providers exist.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsTrackerTest {

    private fun awaitPending(manager: AnalyticsManager, count: Int) {
        val end = System.currentTimeMillis() + 5_000
        while (synchronized(manager.pendingEvents) { manager.pendingEvents.size } < count && System.currentTimeMillis() < end) {
            Thread.sleep(10)
        }
    }

    @Test
    fun eventsAndPropertiesReachTheDispatchQueue() {
        val manager = AnalyticsManager(ApplicationProvider.getApplicationContext())
        val tracker = AnalyticsTracker(manager)

        tracker.trackEvent("home__screen__load", mapOf("screen" to "home"), targets = setOf(ProviderType.AMAZON))
        tracker.setUserProperties(mapOf("plan" to "16:8"))
        awaitPending(manager, 2)

        assertEquals(2, manager.pendingEvents.size)
    }
}
