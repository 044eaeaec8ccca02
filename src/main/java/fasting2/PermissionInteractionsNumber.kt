/*
 * Keeps the count of notification-permission interactions as an untyped flag; the typed getter and
 * increment both go through read and convert the stored Number to Int.
 */
package fasting2

import app.prefs2.CaloriesPreferences
import app.prefs.ext.getValue
import app.prefs.ext.setValue
import flags.FlagWriter

class PermissionInteractionsNumber(
    val prefsManager: CaloriesPreferences
) : FlagWriter<Any> {
    override suspend fun write(value: Any) {
        // Any Number is accepted and truncated, so 2.7 is stored as 2.
        prefsManager.notificationPermissionInteractionNumber.setValue((value as Number).toInt())
    }
    override suspend fun read(): Any = prefsManager.notificationPermissionInteractionNumber.getValue()

    suspend fun getPermissionInteractionsNumber(): Int = (read() as Number).toInt()

    suspend fun incrementPermissionInteractions() {
        // Increments the value read through the flag, so a stored 2 becomes 3.
        val currentNumber = (read() as Number).toInt()
        prefsManager.notificationPermissionInteractionNumber.setValue(currentNumber + 1)
    }
}
