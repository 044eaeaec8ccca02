package app.triggers

import app.prefs2.CaloriesPreferences
import flags.FlagWriter

/**
 * Keeps trigger story keys in the triggers preference; read may return null.
 */
class PrefsInsightsStore(val prefsManager: CaloriesPreferences) :
    FlagWriter<List<String>?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun read(): List<String>? {
        return prefsManager.triggers.get() as List<String>?
    }

    override suspend fun write(value: List<String>?) {
        prefsManager.triggers.set(value)
    }
}
