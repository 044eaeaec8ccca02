/*
 * Checks under Robolectric that NotificationPermissionManager signals the general prompt while
 * notifications are denied. It then checks that, through a PermissionRequester bound to a resumed
 * activity, the manager requests POST_NOTIFICATIONS and stores the user's grant. The manager, the
 * requester's storages and the allowed flag are all built over one CaloriesPreferences, so the
 * last read of NotificationPermissionAllowedStorage sees what the grant path wrote. Order matters:
 * the signal collector is waiting before sendPromptIfNeeded, and the activity is bound before
 * updatePermissionStatus is launched.
 */
package app.notification.permission

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import analytics.AnalyticsTracker
import app.analytics8.AnalyticsManager
import app.auth2.IsUserAuthorizedInteractor
import app.permissionutils.hasNotificationPermission
import app.prefs2.CaloriesPreferences
import app.reminder.NotificationPromptType
import app.ui3.PermissionRequester
import app.user2.NotificationPermissionStrategy
import fasteasy.dailyburn.fastingtracker.R
import fasting2.NeedToShowProductTourStorage
import fasting2.NotificationPermissionAllowedStorage
import fasting2.PermissionInteractionsNumber
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationPermissionManagerTest {

    @Test
    fun deniedNotificationsArePromptedAndRequestedFromTheResumedActivity() = runBlocking<Unit> {
        val app: Application = ApplicationProvider.getApplicationContext()
        val prefs = CaloriesPreferences(app)
        val tracker = AnalyticsTracker(AnalyticsManager(app))
        val requester = PermissionRequester(app)
        val allowed = NotificationPermissionAllowedStorage(prefs)
        // The same tracker fills both of the first two parameters, and the strategy gets its own
        // NeedToShowProductTourStorage and PermissionInteractionsNumber instances, built over the
        // same prefs.
        val manager = NotificationPermissionManager(
            tracker, tracker, IsUserAuthorizedInteractor(prefs), requester,
            NeedToShowProductTourStorage(prefs), PermissionInteractionsNumber(prefs), allowed,
            NotificationPermissionStrategy(NeedToShowProductTourStorage(prefs), PermissionInteractionsNumber(prefs)),
        )

        // Denied: the general prompt is signalled to the screen.
        assertFalse(requester.hasNotificationPermission())
        // UNDISPATCHED runs the collector into first() at once, so it is already waiting when the
        // prompt is sent; a default start on runBlocking's single thread would only subscribe
        // after the send.
        val signal = async(start = CoroutineStart.UNDISPATCHED) { manager.signalChannel.first() }
        manager.sendPromptIfNeeded(NotificationPromptType.GENERAL)
        assertEquals(NotificationPromptType.GENERAL, signal.await())

        // The popup asks the resumed activity the requester follows; the user allows.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_FastingApp)
        val activity = controller.setup().get()
        requester.bindActivity(activity)
        // With the default start this coroutine only runs once the loop below suspends in delay
        // and frees runBlocking's thread.
        val status = async { manager.updatePermissionStatus(null) }
        // Polls every 10 ms until the shadow records a permission request, and fails with a
        // timeout after 60 seconds if none comes.
        val request = withTimeout(60_000) {
            while (shadowOf(activity).lastRequestedPermission == null) delay(10)
            shadowOf(activity).lastRequestedPermission
        }
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions)
        // Granting in the shadow before delivering the result makes hasNotificationPermission read
        // true afterwards, not only the callback.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Passes back the request's own code and permissions, as Android would.
        requester.onPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Awaiting here means updatePermissionStatus has finished with the result before the
        // stored flag is read.
        status.await()

        assertTrue(requester.hasNotificationPermission())
        assertEquals(true, allowed.getNotificationPermissionAllowed())
    }
}
