package app.coach

import flags.FlagWriter
import app.prefs2.CaloriesPreferences
import util.ViewBindings

/**
 * Save and load both use needToShowInAppCoach, so they share one stored flag.
 */
internal class PrefsBooleanStore(val prefsManager: CaloriesPreferences) : FlagWriter {
    override suspend fun saveFlag(flag: Boolean) {
        ViewBindings.writeFlag(prefsManager.needToShowInAppCoach, flag)
    }

    override suspend fun loadFlag(): Boolean = ViewBindings.readFlag(prefsManager.needToShowInAppCoach)
}
