package app.fasting.usecase

import app.prefs2.CaloriesPreferences
import preference.loadBoolean
import preference.saveBoolean
import flags.FlagWriter

class FastingNotificationStore(private val prefsManager: CaloriesPreferences) : FlagWriter {
    /**
     * Casts to Boolean, so a null or non-Boolean value throws. Stored under
     * needToFetchFastingHistory.
     */
    override suspend fun saveFastingNotified(value: Any?) {
        prefsManager.needToFetchFastingHistory.saveBoolean(value as Boolean)
    }

    override suspend fun loadFastingNotified() = prefsManager.needToFetchFastingHistory.loadBoolean()
}
