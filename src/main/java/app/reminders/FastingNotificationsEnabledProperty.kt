package app.reminders

import app.prefs.ext.getValue
import app.prefs.ext.setValue
import app.prefs2.CaloriesPreferences
import flags.FlagWriter
import javax.inject.Inject

/**
 * Reads and writes the pelvenoRemindersInitialized preference. fetch may return null, but invoke
 * takes only non-null values.
 */
class FastingNotificationsEnabledProperty @Inject constructor(
    private val prefsManager: CaloriesPreferences
) : FlagWriter<Boolean> {

    override suspend fun read(): Boolean {
        return prefsManager.pelvenoRemindersInitialized.getValue()
    }

    override suspend fun write(data: Boolean) {
        prefsManager.pelvenoRemindersInitialized.setValue(data)
    }
}
