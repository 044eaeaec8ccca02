package fasting2

import app.prefs2.CaloriesPreferences
import preferences.read
import preferences.write
import flags.FlagWriter

class NeedToShowProductTourStorage(
    val prefsManager: CaloriesPreferences
) : FlagWriter {
    /**
     * Backed by the notificationChangedByTriggers preference; save requires a Boolean.
     */
    override suspend fun save(value: Any) {
        prefsManager.notificationChangedByTriggers.write(value as Boolean)
    }
    override suspend fun load(): Any = prefsManager.notificationChangedByTriggers.read()
}
