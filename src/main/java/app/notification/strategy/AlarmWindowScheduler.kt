package app.notification.strategy

import android.app.AlarmManager
import android.app.PendingIntent
import android.os.Build
import app.notification.schedule.ExactScheduleInfo
import app.notification.schedule.RangeScheduleInfo
import app.notification.schedule.ScheduleInfo
import app.notification.schedule.TimeWindow
import app.pedometer.util.today
import app.pedometer.util.currentTime
import util.isAfter
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId

/**
 * Shared window-alarm logic for reminders that fire between [startTime] and [endTime].
 */
abstract class AlarmWindowScheduler : BaseAction() {

    abstract val startTime: LocalTime
    abstract val endTime: LocalTime

    /** Chooses between one exact wake-up and an inexact window. */
    abstract val isEnabledByDefault: Boolean

    /**
     * Enabled reminders get one exact wake-up at a random moment in the window; others get an
     * inexact window the system may deliver anywhere inside.
     */
    override suspend fun scheduleAlarm(
        alarmManager: AlarmManager,
        pendingIntent: PendingIntent
    ): ScheduleInfo? {
        val window = computeWindow() ?: return null

        return if (isEnabledByDefault) {
            // Pick a random moment inside the window
            val randomTime = (window.startMillis..window.endMillis).random()
            // The range is inclusive, so endMillis itself can be chosen. This alarm can also fire
            // while the device is idle. Without the exact-alarm permission (Android 12 on) it falls
            // back to an inexact alarm, as an exact one would throw.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, randomTime, pendingIntent)
            } else alarmManager.setAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                randomTime,
                pendingIntent
            )
            ExactScheduleInfo(id, randomTime, isEnabledByDefault)
        } else {
            // The third argument is the window length, e.g. 22:00 to 06:00 gives 8 hours.
            alarmManager.setWindow(
                AlarmManager.RTC_WAKEUP,
                window.startMillis,
                window.endMillis - window.startMillis,
                pendingIntent
            )
            RangeScheduleInfo(
                start = window.startMillis,
                end = window.endMillis,
                strategyId = id,
                allowWhileIdle = isEnabledByDefault
            )
        }
    }

    /**
     * Computes the next [TimeWindow] for this reminder type: today if the start time
     * has not passed yet, otherwise tomorrow.
     */
    suspend fun computeWindow(): TimeWindow? {
        // Once today's start time has passed, the whole window moves to tomorrow.
        val date = if (isAfter(currentTime(), startTime)) {
            today().plusDays(1L)
        } else {
            today()
        }
        val startDateTime = LocalDateTime.of(date, startTime)
        val start = startTime
        val end = endTime
        // An end time before the start time lies on the following day
        val endDateTime = if (start.compareTo(end) > 0) {
            LocalDateTime.of(date.plusDays(1L), end)
        } else {
            LocalDateTime.of(date, end)
        }
        // Each endpoint gets its own zone offset, so a daylight-saving change inside the window
        // changes its length in milliseconds.
        val startMillis = startDateTime
            .toInstant(ZoneId.systemDefault().rules.getOffset(startDateTime))
            .toEpochMilli()
        val endMillis = endDateTime
            .toInstant(ZoneId.systemDefault().rules.getOffset(endDateTime))
            .toEpochMilli()
        return TimeWindow(startMillis, endMillis)
    }
}
