package app.recipes

import app.prefs2.CaloriesPreferences
import flags.FlagWriter

/**
 * Exposes the forceOpenKetoMealPlan preference as a Boolean FlagWriter, reading and writing
 * through ViewBindings.
 */
class PrefsFlagWriterHint(
    val prefsManager: CaloriesPreferences.Prefs
) : FlagWriter<Boolean> {
    override suspend fun read(): Boolean {
        return prefsManager.forceOpenKetoMealPlan.get()
    }

    override suspend fun write(isEnabled: Boolean) {
        prefsManager.forceOpenKetoMealPlan.value.set(isEnabled)
    }
}
