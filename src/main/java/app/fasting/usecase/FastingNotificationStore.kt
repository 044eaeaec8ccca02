/*
 * Backs a boolean FlagWriter with the needToFetchFastingHistory preference, so both write and read
 * go straight to that one stored value.
 */
package app.fasting.usecase

import app.prefs2.CaloriesPreferences
import app.prefs.ext.getValue
import app.prefs.ext.setValue
import flags.FlagWriter

class FastingNotificationStore(private val prefsManager: CaloriesPreferences) : FlagWriter<Boolean> {
    /**
     * Stored under needToFetchFastingHistory.
     */
    override suspend fun write(value: Boolean) {
        prefsManager.needToFetchFastingHistory.setValue(value)
    }

    override suspend fun read() = prefsManager.needToFetchFastingHistory.getValue()
}
