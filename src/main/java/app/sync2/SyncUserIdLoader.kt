package app.sync2

import app.prefs2.CaloriesPreferences
import app.prefs.ext.setValue
import kotlinx.coroutines.flow.first
import app.user2.UpdateDeviceInfoInteractor

/**
 * Loads the stored user id, or null when it is blank.
 */
class SyncUserIdLoader(
    private val prefsManager: CaloriesPreferences,
    private val syncUserInteractor: UpdateDeviceInfoInteractor,
) : SyncUserController() {
    /**
     * Reads the first authToken value; null for empty or whitespace-only values.
     */
    override suspend fun loadSyncedUserId(): String? {
        val userId = prefsManager.authToken.asFlow().first()
        return userId.takeIf { it.isNotBlank() }
    }

    /** The user id the backend returns becomes the stored token. */
    override suspend fun updateUserId(userId: String) {
        prefsManager.authToken.setValue(userId)
    }

    /** Loads the user again from the backend, under the token now stored. */
    override suspend fun restore() {
        syncUserInteractor.updateDeviceInfo()
    }
}
