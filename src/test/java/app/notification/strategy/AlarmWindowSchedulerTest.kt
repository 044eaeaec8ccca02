/*
 * Tests AlarmWindowScheduler through a minimal subclass whose window runs overnight, from 22:00 to
 * 06:00 the next day. computeWindow's epoch-millisecond bounds are turned back into local
 * date-times to check where the window falls. scheduleAlarm is run against Robolectric's
 * AlarmManager to check the alarm it sets. In these cases isEnabledByDefault = false yields a
 * RangeScheduleInfo and one windowed alarm spanning the whole window, while true yields an
 * ExactScheduleInfo and one allow-while-idle alarm at a single moment inside it.
 */
package app.notification.strategy

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.notification.channel.ChannelId
import app.notification.permission.ReminderChannels
import app.notification.schedule.ExactScheduleInfo
import app.notification.schedule.RangeScheduleInfo
import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlarmWindowSchedulerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val alarmManager = context.getSystemService(AlarmManager::class.java)!!
    /**
     * PendingIntent needs a mutability flag on current Android levels. The same intent serves both
     * alarms, so cancelling it clears the first alarm before the second is set.
     */
    private val pendingIntent =
        PendingIntent.getBroadcast(context, 209, Intent("show_notification"), PendingIntent.FLAG_IMMUTABLE)

    /** An overnight window, 22:00 to 06:00. */
    private class NightWindow(override val isEnabledByDefault: Boolean) : AlarmWindowScheduler() {
        override val startTime: LocalTime = LocalTime.of(22, 0)
        override val endTime: LocalTime = LocalTime.of(6, 0)
        // Read back as strategyId in the range result below.
        override val id = 9
        override val key = "steps"
        override val channel: ChannelId = ReminderChannels.stepsChannel
        override fun getTitle(context: Context) = "title"
        override suspend fun getMessage(context: Context) = "message"
        override suspend fun shouldRun() = true
        override fun buildIntent(context: Context) = Intent()
        override suspend fun onIntent(intent: Intent) {}
    }

    /**
     * Converts to wall-clock time in the JVM's default zone; the 22:00 and 06:00 checks hold only
     * if computeWindow works in that zone too.
     */
    private fun local(millis: Long) = LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault())

    @Test
    fun windowStartsAtTheNextStartTimeAndEndsTheFollowingMorning() = runBlocking {
        val window = NightWindow(isEnabledByDefault = false).computeWindow()!!
        val start = local(window.startMillis)
        val end = local(window.endMillis)

        assertEquals(LocalTime.of(22, 0), start.toLocalTime())
        // The start lies within the next 24 hours: at 23:00 it is tomorrow's 22:00, and at 10:00
        // it is today's 22:00.
        assertTrue(start.isAfter(LocalDateTime.now()))
        assertTrue(!start.isAfter(LocalDateTime.now().plusDays(1)))
        // The end falls on the day after the start, because 06:00 comes before 22:00 on the clock.
        assertEquals(start.toLocalDate().plusDays(1).atTime(6, 0), end)
    }

    @Test
    fun inexactReminderGetsTheWholeWindowAndExactOneAMomentInsideIt() = runBlocking {
        val inexact = NightWindow(isEnabledByDefault = false)
        val range = inexact.scheduleAlarm(alarmManager, pendingIntent) as RangeScheduleInfo
        // single() fails unless exactly one alarm is scheduled.
        val windowAlarm = shadowOf(alarmManager).scheduledAlarms.single()
        assertEquals(range.start, windowAlarm.triggerAtMs)
        assertEquals(range.end - range.start, windowAlarm.windowLengthMs)
        assertEquals(9, range.strategyId)

        // Cleared so that the exact path's alarm is again the only one.
        alarmManager.cancel(pendingIntent)
        val exact = NightWindow(isEnabledByDefault = true)
        val info = exact.scheduleAlarm(alarmManager, pendingIntent) as ExactScheduleInfo
        val window = exact.computeWindow()!!
        val alarm = shadowOf(alarmManager).scheduledAlarms.single()
        assertEquals(info.triggerAt, alarm.triggerAtMs)
        assertTrue(alarm.isAllowWhileIdle)
        // Both window bounds count as inside.
        assertTrue(info.triggerAt in window.startMillis..window.endMillis)
    }
}
