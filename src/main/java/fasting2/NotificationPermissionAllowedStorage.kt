package fasting2

import app.prefs2.CaloriesPreferences
import settings.fetch
import settings.store
import flags.FlagWriter

class NotificationPermissionAllowedStorage(
    val prefsManager: CaloriesPreferences
) : FlagWriter {

    override suspend fun save(value: Any) {
        // A non-Boolean value throws here.
        saveNotificationPermissionAllowed(value as Boolean?)
    }
    override suspend fun load(): Any = prefsManager.notificationPermissionAllowed.fetch()

    /**
     * Null is accepted and passed straight to the preference store.
     */
    suspend fun saveNotificationPermissionAllowed(value: Boolean?) {
        prefsManager.notificationPermissionAllowed.store(value)
    }
}
