/*
 * Lets code that works with FlagWriter store a Boolean without knowing it lives in
 * CaloriesPreferences; write and read both go through the same preference extension helpers.
 */
package app.hydration

import app.prefs.ext.getValue
import app.prefs.ext.setValue
import app.prefs2.CaloriesPreferences
import flags.FlagWriter

/** Reads and writes the flag through [CaloriesPreferences.needToFetchHydrationHistory]. */
class PrefsBooleanAdapter(
    private val prefsManager: CaloriesPreferences,
) : FlagWriter<Boolean> {
    override suspend fun write(enabled: Boolean) {
        prefsManager.needToFetchHydrationHistory.setValue(enabled)
    }

    override suspend fun read(): Boolean =
        prefsManager.needToFetchHydrationHistory.getValue()
}
