package app.reminders

import flags.FlagWriter
import app.prefs2.CaloriesPreferences
import app.reminders2.NotificationData
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

class ReminderTimeSync(
    private val prefsManager: CaloriesPreferences,
    ): FlagWriter<NotificationData> {
    /**
     * Same as applyReminderSettings, which can also be called directly.
     */
    override suspend fun write(data: NotificationData) {
        applyReminderSettings(data)
    }

    override suspend fun read() : NotificationData {
        val isEnabled = prefsManager.reminderTimeEnabled.asFlow()
        val reminderTime = prefsManager
            .reminderTimeSeconds
            .asFlow()
        // Waits for both preferences; the stored Long seconds are narrowed to Int for
        // NotificationData.
        val result = combine(
            flow = isEnabled,
            flow2 = reminderTime,
            transform = { isEnabled, reminderTime ->
                NotificationData(
                    isEnabled = isEnabled,
                    time = reminderTime.toInt()
                )
            }
        )
        return result.first()
    }

     suspend fun applyReminderSettings(cfg: NotificationData) {
        prefsManager.reminderTimeEnabled.setValue(cfg.isEnabled)
        // A null time leaves the saved seconds unchanged; only the enabled flag is written.
        val sec = cfg.time ?: return
        prefsManager.reminderTimeSeconds.setValue(sec.toLong())
    }
}
