package app.triggers

import app.prefs2.CaloriesPreferences
import app.util2.read
import app.util2.write

/**
 * Keeps trigger story keys in the triggers preference; getFlag may return null.
 */
class PrefsInsightsStore(val prefsManager: CaloriesPreferences) :
    BaseStoredFlagsInteractor<List<String>> {
    override suspend fun getFlag(): List<String>? {
        return prefsManager.triggers.read()
    }

    override suspend fun saveFlag(value: List<String>) {
        prefsManager.triggers.write(value)
    }
}
