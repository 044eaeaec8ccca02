/*
 * Adapts the tempUser preference to the FlagWriter interface, so a MutableUser can be written and
 * read back through it.
 */
package app.user2

import app.prefs2.CaloriesPreferences
import app.prefs.ext.setValue
import flags.FlagWriter
import app.meal3.MutableUser

class PrefsValueStore(private val prefsManager: CaloriesPreferences) : FlagWriter<MutableUser?> {
    override suspend fun write(value: MutableUser?) {
        // A null value makes this cast throw.
        prefsManager.tempUser.setValue(value as MutableUser)
    }

    /**
     * Returns whatever the tempUser preference currently holds.
     */
    override suspend fun read(): MutableUser? {
        return prefsManager.tempUser.get()
    }

}
