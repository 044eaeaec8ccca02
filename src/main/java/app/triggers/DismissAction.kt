/*
 * Exposes the stored active-day count as a flag value, read and written through the preferences
 * holder.
 */
package app.triggers

import flags.FlagWriter
import app.prefs2.CaloriesPreferences
import app.prefs.ext.getValue
import app.prefs.ext.setValue

class DismissAction(private val prefsManager: CaloriesPreferences) : FlagWriter<Any> {
    override suspend fun write(value: Any) {

        // A non-Int value fails this cast with an exception.
        prefsManager.countActiveDays.setValue(value as Int)
    }

    override suspend fun read(): Any {
        return prefsManager.countActiveDays.getValue()
    }

}
