/*
 * Stores the nullable Boolean notification-permission preference behind an untyped flag interface;
 * the typed getter and saver cast through read and write.
 */
package fasting2

import app.prefs2.CaloriesPreferences
import flags.FlagWriter

class NotificationPermissionAllowedStorage(
    val prefsManager: CaloriesPreferences
) : FlagWriter<Any?> {

    override suspend fun write(value: Any?) {
        // A non-null value that is not a Boolean fails this cast, while null passes through.
        saveNotificationPermissionAllowed(value as Boolean?)
    }
    override suspend fun read(): Any? = prefsManager.notificationPermissionAllowed.get()

    suspend fun getNotificationPermissionAllowed(): Boolean? = read() as Boolean?

    suspend fun saveNotificationPermissionAllowed(value: Boolean?) {
        prefsManager.notificationPermissionAllowed.set(value)
    }
}
