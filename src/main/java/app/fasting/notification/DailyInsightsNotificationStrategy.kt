/*
 * Sets up the daily insights reminder for the base alarm scheduler. It supplies a fixed channel,
 * id and key, and it builds the title and message from string resources. It reads the fire time
 * from preferences. It then decides through two preference flags whether a due reminder is shown.
 */
package app.fasting.notification

import android.content.Context
import app.alarm.ReminderAlarmScheduler
import app.alarm.ReminderController
import app.notification.permission.ReminderChannels
import app.notification.permission.ReminderType
import app.prefs2.CaloriesPreferences
import fasteasy.dailyburn.fastingtracker.R
import java.time.LocalTime

internal class DailyInsightsNotificationStrategy(
    notificationStrategyController: ReminderController,
    private val prefsManager: CaloriesPreferences,
) : ReminderAlarmScheduler(notificationStrategyController) {

    override val channel = ReminderChannels.dailyInsightsChannel
    override val id = 6
    override val key = ReminderType.DAILY_INSIGHTS.key

    override suspend fun getMessage(context: Context): String =
        context.getString(R.string.notification_track_daily_insights_message)

    override fun getTitle(context: Context): String =
        context.getString(R.string.notification_track_daily_insights_title)

    override suspend fun getReminderTime(): LocalTime {
        val time: Long = prefsManager.dailyInsightsNotificationTime.get()

        // The stored value counts seconds from midnight, so 30600 gives 08:30.
        // LocalTime.ofSecondOfDay throws for values outside 0..86399.
        return LocalTime.ofSecondOfDay(time)
    }

    override suspend fun onReminderDue(): Boolean {
        val notificationEnabled: Boolean = prefsManager.dailyInsightsNotificationEnabled.get()

        // A due reminder needs both the enabled switch and the needToShow flag to be true. The
        // flag is only read when the switch is on.
        if (!notificationEnabled) return false

        val shouldReceiveNotification: Boolean =
            prefsManager.needToShowDailyInsightsNotification.get()

        return shouldReceiveNotification
    }
}
