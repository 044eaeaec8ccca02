package app.triggers

import app.prefs2.CaloriesPreferences
import app.prefs.ext.setValue

/**
 * Keeps trigger story keys in the triggers preference; getFlag may return null.
 */
class PrefsInsightsStore(val prefsManager: CaloriesPreferences) :
    BaseStoredFlagsInteractor<List<String>> {
    override suspend fun getFlag(): List<String>? {
        @Suppress("UNCHECKED_CAST")
        return prefsManager.triggers.get() as List<String>?
    }

    override suspend fun saveFlag(value: List<String>) {
        prefsManager.triggers.setValue(value)
    }
}
