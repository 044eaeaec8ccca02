package app.hydration

import app.preference.get
import app.preference.set
import app.prefs2.CaloriesPreferences
import flags.FlagWriter

/** Reads and writes the flag through [CaloriesPreferences.needToFetchHydrationHistory]. */
class PrefsBooleanAdapter(
    private val prefsManager: CaloriesPreferences,
) : FlagWriter<Boolean> {
    /**
     * isEnabled always rereads the same preference, so it sees this write.
     */
    override suspend fun setEnabled(enabled: Boolean) {
        prefsManager.needToFetchHydrationHistory.set(enabled)
    }

    override suspend fun isEnabled(): Boolean =
        prefsManager.needToFetchHydrationHistory.get()
}
