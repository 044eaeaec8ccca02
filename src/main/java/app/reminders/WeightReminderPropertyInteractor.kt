package app.reminders

import extensions.runTransaction
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import app.reminders2.NotificationData
import preferences.saveValue
import app.prefs2.CaloriesPreferences
import flags.FlagWriter

class WeightReminderPropertyInteractor(val prefsManager: CaloriesPreferences) : FlagWriter {
    /**
     * Returns one value, once each of the three preference flows has produced its first value.
     */
    override suspend fun observe(): NotificationData {
        return combine(
                prefsManager.weightNotificationEnabled.asFlow(),
                prefsManager.trackWeightNotificationTime.asFlow(),
                prefsManager.weightInDay.asFlow()
        ) { isEnabled, time, dayOfWeek ->
            NotificationData(
                    time = time, dayOfWeek = dayOfWeek, isEnabled = isEnabled
            )
        }.first()
    }

    override suspend fun emit(value: NotificationData) {
        updateWeightReminder(value)
    }

    /**
     * These are three separate writes, not one update, so the combined flow in observe may briefly
     * see the new flag with the old time or day.
     */
    suspend fun updateWeightReminder(value: NotificationData) {
        prefsManager.weightNotificationEnabled.saveValue(value.isEnabled)
        prefsManager.trackWeightNotificationTime.runTransaction(value.time)
        prefsManager.weightInDay.runTransaction(value.dayOfWeek)
    }
}
