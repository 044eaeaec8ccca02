package app.recipes

import app.prefs2.CaloriesPreferences
import flags.FlagWriter
import util.ViewBindings

/**
 * Exposes the forceOpenKetoMealPlan preference as a Boolean FlagWriter, reading and writing
 * through ViewBindings.
 */
class PrefsFlagWriterHint(
    val prefsManager: CaloriesPreferences.Prefs
) : FlagWriter<Boolean> {
    override suspend fun read(): Boolean {
        return ViewBindings.readFlag(prefsManager.forceOpenKetoMealPlan)
    }

    override suspend fun write(isEnabled: Boolean) {
        ViewBindings.writeFlag(prefsManager.forceOpenKetoMealPlan, isEnabled)
    }
}
