package app.recipes

import app.prefs2.CaloriesPreferences
import flags.FlagWriter
import util.ViewBindings

/**
 * Exposes the forceOpenRecipes preference as a Boolean FlagWriter, reading and writing through
 * ViewBindings.
 */
class PrefsFlagWriterTutorial(
    val prefsManager: CaloriesPreferences.Prefs
) : FlagWriter<Boolean> {
    override suspend fun read(): Boolean {
        return ViewBindings.readFlag(prefsManager.forceOpenRecipes)
    }

    override suspend fun write(isEnabled: Boolean) {
        ViewBindings.writeFlag(prefsManager.forceOpenRecipes, isEnabled)
    }
}
