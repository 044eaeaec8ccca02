/*
 * Exposes the allowRemindersPopUpShown preference as an untyped flag: writes require a Boolean,
 * and reads return the stored value unchanged.
 */
package fasting2

import app.prefs2.CaloriesPreferences
import app.prefs.ext.getValue
import app.prefs.ext.setValue
import flags.FlagWriter

class ReminderPopupShownStorage(
    val prefsManager: CaloriesPreferences
) : FlagWriter<Any> {
    override suspend fun write(value: Any) {
        prefsManager.allowRemindersPopUpShown.setValue(value as Boolean)
    }
    override suspend fun read(): Any = prefsManager.allowRemindersPopUpShown.getValue()
}
