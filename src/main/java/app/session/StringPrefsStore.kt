/*
 * Reads and writes the last shown flexible app update version preference as a string, through the
 * FlagWriter interface.
 */
package app.session

import flags.FlagWriter
import app.prefs.ext.getValue
import app.prefs.ext.setValue
import app.prefs2.CaloriesPreferences

class StringPrefsStore(
    private val prefsManager: CaloriesPreferences,
) : FlagWriter<String> {
    override suspend fun read(): String = prefsManager.lastShownFlexibleAppUpdateVersion.getValue()

    override suspend fun write(value: String) = prefsManager.lastShownFlexibleAppUpdateVersion.setValue(value)
}
