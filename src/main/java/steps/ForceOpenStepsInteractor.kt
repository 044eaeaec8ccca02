/*
 * Maps FlagWriter's suspend read and write straight onto getValue and setValue of the
 * forceOpenStepsInStatistics preference in CaloriesPreferences; nothing is cached, so each read
 * goes to the preference.
 */
package steps

import app.prefs.ext.getValue
import app.prefs.ext.setValue
import app.prefs2.CaloriesPreferences
import flags.FlagWriter

/**
 * Exposes the forceOpenStepsInStatistics preference as a Boolean FlagWriter.
 */
class ForceOpenStepsInteractor(
    val preferences: CaloriesPreferences
) : FlagWriter<Boolean> {
    override suspend fun read(): Boolean {
        return preferences.forceOpenStepsInStatistics.getValue()
    }

    override suspend fun write(isEnabled: Boolean) {
        preferences.forceOpenStepsInStatistics.setValue(isEnabled)
    }
}
