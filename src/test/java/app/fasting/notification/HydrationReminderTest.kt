/*
 * Builds the hydration reminder strategy and a NotificationScheduler by hand, then fires the
 * strategy's show_notification intent. It checks two things: that a notification was posted, and
 * that the next trigger falls on the reminder's default two-hour grid. The strategy and
 * ReminderController read the same CaloriesPreferences instance, which holds the stored auth
 * token.
 */
package app.fasting.notification

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import analytics.AnalyticsTracker
import app.alarm.ReminderController
import app.analytics8.AnalyticsManager
import app.auth2.IsUserAuthorizedInteractor
import app.notification.NotificationScheduler
import app.notification.prefs.Preferences
import app.prefs.ext.setValue
import app.prefs2.CaloriesPreferences
import app.sync2.AlarmPermissionChecker
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tech.torravel.fastingapp.receivers.AlarmReceiver

// A plain Application hosts this test: the strategy and the scheduler are built here as AppComponent2 builds them.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HydrationReminderTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun hydrationAlarmShowsTheReminderAndSchedulesTheNextOnTheTwoHourGrid() = runBlocking {
        val prefs = CaloriesPreferences(context)
        // The token is written before the strategy is built, so every collaborator built from
        // prefs sees it.
        prefs.authToken.setValue("token")
        val hydration = HydrationStrategy(
            prefs, Preferences(context),
            ReminderController(AnalyticsTracker(AnalyticsManager(context)), IsUserAuthorizedInteractor(prefs)),
            AlarmPermissionChecker(context)
        )
        // The scheduler is given only the hydration strategy. AlarmReceiver is the receiver class
        // its alarms are addressed to.
        val scheduler = NotificationScheduler(AlarmReceiver::class, context, listOf(hydration))

        // What AlarmReceiver's job does for a show_notification alarm of this reminder.
        scheduler.showNotification(hydration, Intent("show_notification").putExtra("notification_type", hydration.key))
        val manager = context.getSystemService(NotificationManager::class.java)
        // The notification id is the strategy's id plus 100, so this finds the one the reminder
        // posted.
        assertNotNull(shadowOf(manager).getNotification(100 + hydration.id))

        // Nothing stored: 08:00 to 22:00 every 2 hours.
        val next = LocalDateTime.ofInstant(Instant.ofEpochMilli(hydration.computeNextTrigger()), ZoneId.systemDefault())
        // computeNextTrigger returns epoch milliseconds. Converting them in the system zone gives
        // the local clock time that the grid is defined in.
        assertTrue(next.isAfter(LocalDateTime.now()))
        assertEquals(0, next.minute)
        // The hour must be even, from 8 through 22, with zero minutes. For example, 14:00 passes,
        // while 15:00 or 14:30 would fail.
        assertTrue(next.hour % 2 == 0 && next.hour in 8..22)
    }
}
