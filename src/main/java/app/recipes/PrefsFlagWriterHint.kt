/*
 * Exposes the forceOpenKetoMealPlan preference of CaloriesPreferences as a Boolean FlagWriter:
 * read returns the stored value, and write stores the given one.
 */
package app.recipes

import app.prefs.ext.setValue
import app.prefs.ext.getValue
import app.prefs2.CaloriesPreferences
import flags.FlagWriter

class PrefsFlagWriterHint(
    val prefsManager: CaloriesPreferences
) : FlagWriter<Boolean> {
    override suspend fun read(): Boolean {
        return prefsManager.forceOpenKetoMealPlan.getValue()
    }

    override suspend fun write(isEnabled: Boolean) {
        prefsManager.forceOpenKetoMealPlan.setValue(isEnabled)
    }
}
