/*
 * Reads and writes the weight reminder as NotificationData backed by three preferences: the
 * enabled flag, the time and the day of the week. read takes the first value combined from all
 * three. write goes through updateWeightReminder, which stores the flag with setValue and the time
 * and day with runTransaction.
 */
package app.reminders

import app.util2.UiHelpers.Companion.runTransaction
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import app.reminders2.NotificationData
import app.notification.permission.ReminderType
import app.prefs.ext.setValue
import java.time.DayOfWeek
import app.prefs2.CaloriesPreferences
import flags.FlagWriter

class WeightReminderPropertyInteractor(val prefsManager: CaloriesPreferences) : FlagWriter<NotificationData> {
    /**
     * The stored day is cast, so a value that is neither a DayOfWeek nor null throws
     * ClassCastException.
     */
    override suspend fun read(): NotificationData {
        return combine(
                prefsManager.weightNotificationEnabled.asFlow(),
                prefsManager.trackWeightNotificationTime.asFlow(),
                prefsManager.weightInDay.asFlow()
        ) { isEnabled, time, dayOfWeek ->
            NotificationData(
                    type = ReminderType.WEIGHT,
                    time = time, dayOfWeek = dayOfWeek as DayOfWeek?, isEnabled = isEnabled
            )
        }.first()
    }

    override suspend fun write(value: NotificationData) {
        updateWeightReminder(value)
    }

    /**
     * These are three separate writes, not one update, so the combined flow in read may briefly
     * see the new flag with the old time or day.
     */
    suspend fun updateWeightReminder(value: NotificationData) {
        prefsManager.weightNotificationEnabled.setValue(value.isEnabled)
        prefsManager.trackWeightNotificationTime.runTransaction(value.time)
        prefsManager.weightInDay.runTransaction(value.dayOfWeek)
    }
}
