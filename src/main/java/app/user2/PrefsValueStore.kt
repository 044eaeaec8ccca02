package app.user2

import app.prefs2.CaloriesPreferences
import app.util2.getValue
import app.prefs.ext.setValue
import flags.FlagWriter
import app.meal3.MutableUser

class PrefsValueStore(private val prefsManager: CaloriesPreferences) : FlagWriter {
    override suspend fun save(value: Any?) {
        // Anything other than a MutableUser, including null, makes this cast throw.
        prefsManager.tempUser.setValue(value as MutableUser)
    }

    override suspend fun load(): Any? {
        return prefsManager.tempUser.getValue()
    }

}
