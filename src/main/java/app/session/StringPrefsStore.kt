package app.session

import flags.FlagWriter
import preference.get
import preference.set
import app.prefs2.CaloriesPreferences

class StringPrefsStore(
    private val prefsManager: CaloriesPreferences,
) : FlagWriter<String> {
    /**
     * Holds the last shown flexible app-update version behind the FlagWriter string interface.
     */
    override suspend fun loadString(): String? = prefsManager.lastShownFlexibleAppUpdateVersion.get()

    override suspend fun saveString(value: String) = prefsManager.lastShownFlexibleAppUpdateVersion.set(value)
}
