package notification.scheduling

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.util.Log
import app.notification.strategy.BaseAction
import app.notification.schedule.ExactScheduleInfo
import app.notification.prefs.Preferences
import app.notification.prefs.StrategyInfoSerializer
import app.fasting.notification.HydrationStrategy
import app.sync2.AlarmPermissionChecker
import com.google.gson.JsonSyntaxException
import java.time.LocalTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.torravel.fitapps_notification.data.NotificationStrategyInfo

/**
 * Base class for notifications
 */
abstract class NotificationStrategy(
    val prefs: Preferences
) : BaseAction() {

    /**
     * Fixed to Interval, so stored JSON is always deserialized as Interval, whatever the subclass.
     */
    val infoClass: Class<out NotificationStrategyInfo> =
        NotificationStrategyInfo.Interval::class.java

    /** Its context gives the system AlarmManager that decides whether exact alarms are allowed. */
    protected abstract val remindersController: AlarmPermissionChecker

    /**
     * Computes timestamp of next trigger time of notification
     * @return timestamp in milliseconds. Returns -1 if no more triggers required.
     */
    abstract suspend fun computeNextTrigger(): Long

    /**
     * Schedules alarm to trigger on next time given by [computeNextTrigger]
     */
    override suspend fun scheduleAlarm(
        alarmManager: AlarmManager,
        intent: PendingIntent
    ): ExactScheduleInfo? {
        // -1 means no further trigger. Nothing is scheduled and null is returned.
        val nextTime = computeNextTrigger().takeIf { it != -1L } ?: return null
        val manager = remindersController.context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        // Exact-alarm permission is checked on the system service from remindersController's
        // context. Below Android S no check is needed.
        val canSchedule = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            manager?.canScheduleExactAlarms() == true
        } else true
        // If the system service allows exact alarms but the passed manager does not, nothing is
        // scheduled.
        if (canSchedule) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                !alarmManager.canScheduleExactAlarms()
            ) {
                return null
            }
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, nextTime, intent)
        } else {
            // Without exact permission an inexact alarm is set, yet the same ExactScheduleInfo is
            // returned.
            alarmManager.set(AlarmManager.RTC_WAKEUP, nextTime, intent)
        }
        return ExactScheduleInfo(id, nextTime, false)
    }

    /**
     * Get stored [NotificationStrategyInfo] instance, or return default
     */
    suspend fun getOrDefaultInfo(): NotificationStrategyInfo {
        // The interval defaults are the hydration reminder's stored window.
        val reminderSettings = (this as HydrationStrategy).prefsManager
        // SharedPreferences are read off the caller's thread.
        return withContext(Dispatchers.IO) {
            val json = prefs.sharedPreferences.getString(key, null)
                ?: return@withContext null
            // Only JsonSyntaxException is caught. A parse failure is logged and handled as missing,
            // while other exceptions propagate.
            val info = try {
                StrategyInfoSerializer.deserialize(infoClass, json)
            } catch (e: JsonSyntaxException) {
                Log.e("NotificationPreferences", "Cannot deserialize strategy info", e)
                null
            }
            // stored info without its times is treated as missing
            when (info) {
                is NotificationStrategyInfo.Time ->
                    if (info.time == null) return@withContext null
                is NotificationStrategyInfo.DayTime ->
                    if (info.time == null || info.days == null) return@withContext null
                is NotificationStrategyInfo.Interval ->
                    if (info.startTime == null || info.endTime == null) return@withContext null
                else -> Unit
            }
            // A missing key, a parse failure or incomplete info yields null and falls to the
            // Interval default. ofSecondOfDay accepts 0..86399, e.g. 28800 gives 08:00.
            info
        } ?: NotificationStrategyInfo.Interval(
            true,
            LocalTime.ofSecondOfDay(reminderSettings.startTrackHydrationNotificationTime.get()),
            LocalTime.ofSecondOfDay(reminderSettings.endTrackHydrationNotificationTime.get()),
            reminderSettings.intervalTrackHydrationNotificationTime.get()
        )
    }


    companion object {
        @JvmStatic
        suspend fun NotificationStrategy.getStoredInfo() = getOrDefaultInfo().isActive
    }
}
