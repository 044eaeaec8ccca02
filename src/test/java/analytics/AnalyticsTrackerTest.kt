/*
 * Checks that AnalyticsTracker hands its calls to AnalyticsManager, and that an event sent with a
 * target or exception set reaches only the providers that set allows. The first test counts the
 * manager's pending entries after one event and one user-property update. The second gives the
 * manager only a Firebase provider and counts the warnings logged for an event name Firebase
 * refuses. Both tests poll with await instead of asserting at once.
 */
package analytics

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import analytics.providers.FirebaseAnalyticsTracker
import app.analytics2.LogsConfig
import app.analytics8.AnalyticsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

// InitializeLambda, which builds all five providers, is still out of the build (build/left-out.txt); the
// test hands the manager the Firebase provider the way it does.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsTrackerTest {

    /**
     * Checks the condition every 10 ms for up to 60 s. It then checks once more, so a condition
     * that turns true right at the deadline still passes; one still false fails the test with an
     * AssertionError.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
        }
        if (!condition()) throw AssertionError("The wait ran out after 60 s")
    }

    @Test
    fun callsWaitForTheProviders() {
        // One event plus one property update should give two pending entries; the exact count
        // below makes a duplicate entry fail the test too.
        val manager = AnalyticsManager(ApplicationProvider.getApplicationContext())
        val tracker = AnalyticsTracker(manager)

        tracker.trackEvent("home__screen__load", mapOf("screen" to "home"))
        tracker.setUserProperties(mapOf("plan" to "16:8"))
        await { manager.pendingEvents.size >= 2 }

        assertEquals(2, manager.pendingEvents.size)
    }

    @Test
    fun eventReachesTheProviderItIsRoutedTo() {
        val manager = AnalyticsManager(ApplicationProvider.getApplicationContext())
        val firebase = FirebaseAnalyticsTracker(manager.appContext, manager.eventRouter, manager.configuration.firebaseUserProperties)
        // Only the Firebase provider is set on the manager, so any warning logged can come from it
        // alone.
        manager.allowedUserProperties = setOf(firebase)
        val tracker = AnalyticsTracker(manager)
        // This name has 49 characters, over Firebase's 40-character limit, so each call that
        // reaches Firebase logs one warning.
        val tooLong = "home__screen__load__with_a_name_longer_than_forty"

        // Firebase refuses names over 40 characters and reports each refusal through the manager's logger.
        tracker.trackEvent(tooLong, targets = setOf(ProviderType.AMAZON))
        // The call above targets only Amazon and this one excludes Firebase, so only the next call
        // should be routed to Firebase.
        tracker.trackEvent(tooLong, exceptions = setOf(ProviderType.FIREBASE))
        tracker.trackEvent(tooLong, targets = setOf(ProviderType.FIREBASE))
        await { warnings().isNotEmpty() }
        // After the first warning, this pause gives a wrongly routed event time to log a second
        // one before the count is checked.
        Thread.sleep(200)

        assertEquals(1, warnings().size)
        assertTrue(warnings()[0].contains(tooLong))
    }

    /**
     * Reads the messages Robolectric's ShadowLog captured under the tag LogsConfig gives.
     */
    private fun warnings() = ShadowLog.getLogsForTag(LogsConfig().logTag).map { it.msg }
}
