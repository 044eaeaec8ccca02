/*
 * Schedules a daily reminder at a time the subclass supplies. getNextTriggerMillis picks today's
 * or tomorrow's occurrence, and scheduleAlarm registers it with AlarmManager as an RTC wakeup
 * alarm and returns its details. shouldRun asks the subclass's onReminderDue only after the user
 * is found to be authorized.
 */
package app.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.notification.schedule.ExactScheduleInfo
import app.notification.strategy.BaseAction
import app.sync4.DateUtils
import app.pedometer.util.currentDateTime
import app.pedometer.util.today
import java.time.LocalTime

abstract class ReminderAlarmScheduler(
    protected val controller: ReminderController
) : BaseAction() {

    val useExactAlarms: Boolean = true

    abstract suspend fun getReminderTime(): LocalTime

    override suspend fun shouldRun(): Boolean {
        val user = controller.isUserAuthorizedInteractor()
        if (!user) {
            return false
        }
        return onReminderDue()
    }

    abstract suspend fun onReminderDue(): Boolean

    override fun buildIntent(context: Context): Intent {
        return ReminderController.createIntent(context)
    }

    override suspend fun onIntent(intent: Intent) {
        controller.trackPushOpen(intent)
    }

    override suspend fun scheduleAlarm(alarmManager: AlarmManager, pendingIntent: PendingIntent): ExactScheduleInfo? {
        val nextTriggerMillis = getNextTriggerMillis()
        // A non-positive trigger time schedules nothing and returns null.
        if (nextTriggerMillis <= 0L) {
            return null
        }
        // Exact alarms need an explicit permission from Android 12 on
        val canSchedule = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            alarmManager.canScheduleExactAlarms()
        } else {
            true
        }

        // The permission decides between exact and inexact alarms. useExactAlarms decides between
        // the allow-while-idle variants and the plain ones; it is fixed at true, so the
        // allow-while-idle calls are the ones made.
        if (canSchedule) {
            if (useExactAlarms) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextTriggerMillis, pendingIntent)
            } else {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, nextTriggerMillis, pendingIntent)
            }
        } else {
            if (useExactAlarms) {
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextTriggerMillis, pendingIntent)
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, nextTriggerMillis, pendingIntent)
            }
        }
        // The last field records useExactAlarms, not whether the permission allowed an exact
        // alarm.
        return ExactScheduleInfo(id, nextTriggerMillis, useExactAlarms)
    }

    /**
     * Example: with a reminder at 09:00 and the clock at exactly 09:00:00, today's 09:00 is before
     * 09:00:01, so the result is 09:00 tomorrow. A reminder less than one second away also moves
     * to the next day.
     */
    suspend fun getNextTriggerMillis(): Long {
        val reminderTime = getReminderTime()
        var nextReminderTime = today().atTime(reminderTime)
        val currentDate = currentDateTime()
        // Today's reminder time has already passed, so the next one is tomorrow
        if (nextReminderTime.isBefore(currentDate.plusSeconds(1L))) {
            nextReminderTime = nextReminderTime.plusDays(1L)
        }
        return DateUtils.localDateTimeToEpochMillis(nextReminderTime)
    }
}
