package fasting2

import app.prefs2.CaloriesPreferences
import flags.FlagWriter

class ReminderPopupShownStorage(
    val prefsManager: CaloriesPreferences
) : FlagWriter<Any> {
    /**
     * The value must be a Boolean; any other type throws ClassCastException from the cast.
     */
    override suspend fun write(value: Any) {
        prefsManager.allowRemindersPopUpShown.value.set(value as Boolean)
    }
    override suspend fun read(): Any = prefsManager.allowRemindersPopUpShown.get()
}
