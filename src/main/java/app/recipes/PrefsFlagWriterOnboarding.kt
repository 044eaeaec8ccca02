/*
 * Exposes the shouldUpdateRecipes preference of CaloriesPreferences as a Boolean FlagWriter: read
 * returns the stored value, and write stores the given one.
 */
package app.recipes

import app.prefs.ext.setValue
import app.prefs.ext.getValue
import app.prefs2.CaloriesPreferences
import flags.FlagWriter

class PrefsFlagWriterOnboarding(
    val prefsManager: CaloriesPreferences
) : FlagWriter<Boolean> {
    override suspend fun read(): Boolean {
        return prefsManager.shouldUpdateRecipes.getValue()
    }

    override suspend fun write(isEnabled: Boolean) {
        prefsManager.shouldUpdateRecipes.setValue(isEnabled)
    }
}
