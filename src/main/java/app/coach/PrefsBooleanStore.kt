package app.coach

import app.prefs.ext.setValue
import app.prefs.ext.getValue
import flags.FlagWriter
import app.prefs2.CaloriesPreferences

/**
 * Save and load both use needToShowInAppCoach, so they share one stored flag.
 */
internal class PrefsBooleanStore(val prefsManager: CaloriesPreferences) : FlagWriter {
    override suspend fun saveFlag(flag: Boolean) {
        prefsManager.needToShowInAppCoach.setValue(flag)
    }

    override suspend fun loadFlag(): Boolean = prefsManager.needToShowInAppCoach.getValue()
}
