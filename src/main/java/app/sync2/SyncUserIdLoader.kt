package app.sync2

import app.prefs2.CaloriesPreferences
import kb.DbUtil
import kotlinx.coroutines.flow.first
import app.user2.UpdateDeviceInfoInteractor

/**
 * Loads the stored user id, or null when it is blank.
 */
class SyncUserIdLoader(
    private val prefsManager: CaloriesPreferences,
    private val syncUserInteractor: UpdateDeviceInfoInteractor,
) : DbUtil() {
    /**
     * Reads the first authToken value; null for empty or whitespace-only values.
     */
    override suspend fun loadSyncedUserId(): String? {
        val userId = prefsManager.authToken.first()
        return userId.takeIf { it.isNotBlank() }
    }
}
