/*
 * Exposes the notificationChangedByTriggers preference as an untyped flag: writes cast the value
 * to Boolean, and reads return it as stored.
 */
package fasting2

import app.prefs2.CaloriesPreferences
import app.prefs.ext.getValue
import app.prefs.ext.setValue
import flags.FlagWriter

class NeedToShowProductTourStorage(
    val prefsManager: CaloriesPreferences
) : FlagWriter<Any> {
    override suspend fun write(value: Any) {
        prefsManager.notificationChangedByTriggers.setValue(value as Boolean)
    }
    override suspend fun read(): Any = prefsManager.notificationChangedByTriggers.getValue()
}
