/*
 * Stores and reads the daily insights reminder as NotificationData through FlagWriter, using the
 * dailyInsightsNotificationEnabled and dailyInsightsNotificationTime preferences. A read combines
 * the two preference flows and returns their first paired value.
 */
package app.reminders

import flags.FlagWriter
import app.notification.permission.ReminderType
import app.prefs.ext.setValue
import app.prefs2.CaloriesPreferences
import app.reminders2.NotificationData
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

class ReminderTimeSync(
    val prefsManager: CaloriesPreferences,
    ): FlagWriter<NotificationData> {
    override suspend fun write(data: NotificationData) {
        applyReminderSettings(data)
    }

    override suspend fun read() : NotificationData {
        val isEnabled = prefsManager.dailyInsightsNotificationEnabled.asFlow()
        val reminderTime = prefsManager
            .dailyInsightsNotificationTime
            .asFlow()
        val result = combine(
            flow = isEnabled,
            flow2 = reminderTime,
            transform = { isEnabled, reminderTime ->
                NotificationData(
                    type = ReminderType.DAILY_INSIGHTS,
                    isEnabled = isEnabled,
                    time = reminderTime
                )
            }
        )
        // first suspends until both preferences have emitted at least once.
        return result.first()
    }

     /**
      * Writes the enabled flag first. A null time stops there, so a write without a time changes
      * the flag but leaves the stored time as it was.
      */
     suspend fun applyReminderSettings(cfg: NotificationData) {
        prefsManager.dailyInsightsNotificationEnabled.setValue(cfg.isEnabled)
        val sec = cfg.time ?: return
        prefsManager.dailyInsightsNotificationTime.setValue(sec.toLong())
    }
}
