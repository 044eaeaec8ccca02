package app.coach

import flags.FlagWriter
import app.prefs2.CaloriesPreferences

/**
 * Save and load both use needToShowInAppCoach, so they share one stored flag.
 */
internal class PrefsBooleanStore(val prefsManager: CaloriesPreferences) : FlagWriter {
    override suspend fun saveFlag(flag: Boolean) {
        prefsManager.needToShowInAppCoach.value.set(flag)
    }

    override suspend fun loadFlag(): Boolean = prefsManager.needToShowInAppCoach.get()
}
