package fasting2

import app.prefs2.CaloriesPreferences
import flags.FlagWriter

class NeedToShowProductTourStorage(
    val prefsManager: CaloriesPreferences
) : FlagWriter<Any> {
    /**
     * Backed by the notificationChangedByTriggers preference; save requires a Boolean.
     */
    override suspend fun write(value: Any) {
        prefsManager.notificationChangedByTriggers.value.set(value as Boolean)
    }
    override suspend fun read(): Any = prefsManager.notificationChangedByTriggers.get()
}
