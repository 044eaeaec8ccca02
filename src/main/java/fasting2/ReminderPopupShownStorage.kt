package fasting2

import app.prefs2.CaloriesPreferences
import preferences.read
import preferences.write
import flags.FlagWriter

class ReminderPopupShownStorage(
    val prefsManager: CaloriesPreferences
) : FlagWriter {
    /**
     * The value must be a Boolean; any other type throws ClassCastException from the cast.
     */
    override suspend fun save(value: Any) {
        prefsManager.allowRemindersPopUpShown.write(value as Boolean)
    }
    override suspend fun load(): Any = prefsManager.allowRemindersPopUpShown.read()
}
