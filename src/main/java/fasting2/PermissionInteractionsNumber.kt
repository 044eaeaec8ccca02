package fasting2

import app.prefs2.CaloriesPreferences
import preferences.read
import preferences.write
import flags.FlagWriter

class PermissionInteractionsNumber(
    val prefsManager: CaloriesPreferences
) : FlagWriter {
    override suspend fun save(value: Any) {
        // Any Number is accepted and truncated by toInt, so 2.7 is stored as 2.
        prefsManager.notificationPermissionInteractionNumber.write((value as Number).toInt())
    }
    override suspend fun load(): Any = prefsManager.notificationPermissionInteractionNumber.read()

    suspend fun incrementPermissionInteractions() {
        // The stored value is read as a Number, so a stored 2 is written back as 3.
        val currentNumber = (load() as Number).toInt()
        prefsManager.notificationPermissionInteractionNumber.write(currentNumber + 1)
    }
}
