/*
 * Adapts the needToShowInAppCoach preference of CaloriesPreferences to FlagWriter<Boolean>, so
 * each read and write goes straight to that single preference.
 */
package app.coach

import app.prefs.ext.setValue
import app.prefs.ext.getValue
import flags.FlagWriter
import app.prefs2.CaloriesPreferences

class PrefsBooleanStore(val prefsManager: CaloriesPreferences) : FlagWriter<Boolean> {
    override suspend fun write(value: Boolean) {
        prefsManager.needToShowInAppCoach.setValue(value)
    }

    override suspend fun read(): Boolean = prefsManager.needToShowInAppCoach.getValue()
}
