/*
 * Checks that turning the hydration reminder off through RemindersViewModel writes the flag that
 * the hydration action's shouldRun reads. It also checks that the view model's state lists every
 * ReminderType with only hydration off, and that an alarm carrying the hydration key is armed. The
 * test builds the preferences, a NotificationScheduler holding one Hydration action, and the view
 * model over them itself. The state fills in asynchronously, so the main looper is pumped until it
 * is non-empty or a minute has passed.
 */
package tech.torravel.fastingapp.ui.profile.reminders

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.notification.NotificationScheduler
import app.notification.channel.ChannelId
import app.notification.permission.ReminderChannels
import app.notification.permission.ReminderType
import app.notification.schedule.ExactScheduleInfo
import app.notification.schedule.ScheduleInfo
import app.notification.strategy.BaseAction
import app.prefs.ext.getValue
import app.prefs2.CaloriesPreferences
import app.reminders.PelvenoRemindersEnabledProperty
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemindersViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs = CaloriesPreferences(context)

    /** The hydration reminder as the scheduler knows it: shown only while its switch is on. */
    private inner class Hydration : BaseAction() {
        override val id = 7
        override val key = ReminderType.HYDRATION.key
        override val channel: ChannelId = ReminderChannels.hydrationChannel
        override fun getTitle(context: Context) = "title"
        override suspend fun getMessage(context: Context) = "message"
        // The final assertion calls this directly, so it checks the stored flag and not only the
        // screen state.
        override suspend fun shouldRun() = prefs.hydrationNotificationEnabled.getValue()
        override fun buildIntent(context: Context) = Intent(context, Application::class.java)
        override suspend fun onIntent(intent: Intent) {}
        override suspend fun scheduleAlarm(alarmManager: AlarmManager, pendingIntent: PendingIntent): ScheduleInfo? {
            // The trigger time is a fixed 1,000,000 ms with RTC_WAKEUP, and the same time is
            // returned in ExactScheduleInfo with this action's id.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, 1_000_000L, pendingIntent)
            return ExactScheduleInfo(id, 1_000_000L, false)
        }
    }

    @Test
    fun switchingHydrationOffStoresItWhereTheReminderReadsIt() {
        val hydration = Hydration()
        // The scheduler is given only this one action.
        val scheduler = NotificationScheduler(BroadcastReceiver::class, context, listOf(hydration))
        val viewModel = RemindersViewModel(prefs, scheduler, PelvenoRemindersEnabledProperty(prefs))

        viewModel.setReminderEnabled(ReminderType.HYDRATION, false)
        val deadline = System.currentTimeMillis() + 60_000
        // Each pass idles the main looper and then sleeps 10 ms so work on other threads can post
        // back; after 60 s the loop gives up and the assertions below report the failure.
        while (viewModel.state.value.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val shown = viewModel.state.value.associate { it.type to it.isEnabled }
        // The keys must equal the full set of ReminderType values, so a missing or extra type
        // fails.
        assertEquals(ReminderType.values().toSet(), shown.keys)
        assertEquals(false, shown[ReminderType.HYDRATION])
        // WEIGHT is expected to stay on, so the call must change hydration alone.
        assertEquals(true, shown[ReminderType.WEIGHT])
        assertFalse(runBlocking { hydration.shouldRun() })
        // The hydration reminder's alarm is armed with its show intent.
        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        // The !! throws if no alarm was scheduled, which fails the test before the extra is read.
        assertEquals(ReminderType.HYDRATION.key, shadowOf(alarm.operation).savedIntent.getStringExtra("notification_type"))
    }
}
