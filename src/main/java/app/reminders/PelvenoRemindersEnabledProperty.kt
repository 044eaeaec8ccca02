/*
 * Reads and writes the nullable pelvenoRemindersEnabled preference as it stands, so null passes
 * through both ways and stays distinct from false.
 */
package app.reminders

import app.prefs2.CaloriesPreferences
import flags.FlagWriter
import javax.inject.Inject

class PelvenoRemindersEnabledProperty @Inject constructor(
    val prefsManager: CaloriesPreferences
) : FlagWriter<Boolean?> {

    override suspend fun read(): Boolean? {
        return prefsManager.pelvenoRemindersEnabled
            .get()
    }

    override suspend fun write(data: Boolean?) {
        prefsManager.pelvenoRemindersEnabled.set(data)
    }
}
