/*
 * Checks NotificationScheduler, built directly over a plain BroadcastReceiver class, the context
 * and a list of reminders, together with the jobs that drive it: ResolveStrategyJob,
 * ReschedulePendingJob and CancelAllNotificationsJob. Every test uses FixedReminder, a BaseAction
 * whose shouldRun returns its enabled flag and whose scheduleAlarm sets one exact wake-up alarm at
 * its fixed time. Results are read from Robolectric's shadows of AlarmManager, NotificationManager
 * and the PendingIntents the scheduler creates. The assertions therefore see the request codes,
 * actions and extras the scheduler put on them.
 */
package app.notification

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.notification.channel.ChannelId
import app.notification.permission.ReminderChannels
import app.notification.schedule.ExactScheduleInfo
import app.notification.schedule.ScheduleInfo
import app.notification.strategy.BaseAction
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationSchedulerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Robolectric gives each test a fresh application, so these managers start with no alarms or
     * notifications.
     */
    private val alarmManager = context.getSystemService(AlarmManager::class.java)!!
    private val notificationManager = context.getSystemService(NotificationManager::class.java)!!

    /** A reminder that fires at a fixed time on the fasting channel. */
    private class FixedReminder(private val enabled: Boolean, private val triggerAt: Long) : BaseAction() {
        /**
         * The tests expect this id-3 reminder's alarm, notification and click intents under codes
         * 203, 103 and 303.
         */
        override val id = 3
        override val key = "fasting_start"
        /**
         * The scheduler is expected to create this channel, found afterwards as fast_channel.
         */
        override val channel: ChannelId = ReminderChannels.fastChannel
        override fun getTitle(context: Context) = "title"
        override suspend fun getMessage(context: Context) = "message"
        /**
         * showNotification posts only when this returns true, as the second test checks.
         */
        override suspend fun shouldRun() = enabled
        override fun buildIntent(context: Context) = Intent(context, Application::class.java)
        override suspend fun onIntent(intent: Intent) {}
        override suspend fun scheduleAlarm(alarmManager: AlarmManager, pendingIntent: PendingIntent): ScheduleInfo? {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
            return ExactScheduleInfo(id, triggerAt, false)
        }
    }

    @Test
    fun scheduleAlarmCreatesTheChannelAndArmsTheShowIntent() = runBlocking {
        val reminder = FixedReminder(enabled = true, triggerAt = 1_000_000L)
        val scheduler = NotificationScheduler(BroadcastReceiver::class, context, listOf(reminder))

        // One call both creates the channel and arms the alarm; nothing else in this test touches
        // either.
        scheduler.scheduleAlarm(reminder)

        assertNotNull(notificationManager.getNotificationChannel("fast_channel"))
        val alarm = shadowOf(alarmManager).nextScheduledAlarm!!
        assertEquals(1_000_000L, alarm.triggerAtTime)
        val pending = shadowOf(alarm.operation)
        assertEquals(203, pending.requestCode)
        // The alarm's intent carries the show_notification action and the reminder's key as
        // notification_type, which is the same shape of intent ResolveStrategyJob is given in a
        // later test.
        assertEquals("show_notification", pending.savedIntent.action)
        assertEquals("fasting_start", pending.savedIntent.getStringExtra("notification_type"))
        // Lookup is by key among the registered reminders; a key that no reminder has gives null.
        assertEquals(reminder, scheduler.findNotificationByType("fasting_start"))
        assertNull(scheduler.findNotificationByType("weight"))
    }

    @Test
    fun showNotificationPostsOnlyEnabledReminders() = runBlocking {
        val off = FixedReminder(enabled = false, triggerAt = 0L)
        // Each case gets its own scheduler with only that reminder registered.
        NotificationScheduler(BroadcastReceiver::class, context, listOf(off))
            .showNotification(off, Intent().putExtra("notification_type", "fasting_start"))
        assertEquals(0, shadowOf(notificationManager).size())

        val on = FixedReminder(enabled = true, triggerAt = 0L)
        NotificationScheduler(BroadcastReceiver::class, context, listOf(on))
            .showNotification(on, Intent().putExtra("notification_type", "fasting_start"))
        val posted = shadowOf(notificationManager).getNotification(103)
        assertEquals("fast_channel", posted.channelId)
        // Tapping the posted notification fires a separate PendingIntent with its own action and
        // code.
        val click = shadowOf(posted.contentIntent)
        assertEquals(303, click.requestCode)
        assertEquals("scheduled_notification_click", click.savedIntent.action)
        assertEquals("fasting_start", click.savedIntent.getStringExtra("notification_type"))
    }

    @Test
    fun alarmBroadcastShowsTheReminderAndArmsItsNextAlarm() = runBlocking {
        val reminder = FixedReminder(enabled = true, triggerAt = 2_000_000L)
        val scheduler = NotificationScheduler(BroadcastReceiver::class, context, listOf(reminder))
        val broadcast = Intent("show_notification").putExtra("notification_type", "fasting_start")

        // The broadcast mirrors the intent the armed alarm carries; running the job must both post
        // the notification and arm the next alarm, and idling the main looper lets queued work
        // finish before the checks.
        ResolveStrategyJob(scheduler, broadcast).run()
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(shadowOf(notificationManager).getNotification(103))
        assertEquals(2_000_000L, shadowOf(alarmManager).nextScheduledAlarm!!.triggerAtTime)
    }

    @Test
    fun rescheduleAndCancelAllWalkEveryRegisteredReminder() = runBlocking {
        val reminder = FixedReminder(enabled = true, triggerAt = 3_000_000L)
        val scheduler = NotificationScheduler(BroadcastReceiver::class, context, listOf(reminder))

        ReschedulePendingJob(scheduler).run()
        // One registered reminder gives exactly one alarm.
        assertEquals(1, shadowOf(alarmManager).scheduledAlarms.size)

        // Posts a notification first, so the cancel has one to remove as well as the alarm.
        scheduler.showNotification(reminder, Intent())
        CancelAllNotificationsJob(scheduler).run()
        assertEquals(0, shadowOf(alarmManager).scheduledAlarms.size)
        assertNull(shadowOf(notificationManager).getNotification(103))
    }
}
