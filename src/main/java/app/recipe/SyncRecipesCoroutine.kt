/*
 * Clears all database tables, then writes an empty token and a null user preference through the
 * user repository's prefs manager.
 */
package app.recipe

import app.extensions.putValue
import app.prefs.ext.setValue

class SyncRecipesCoroutine(private val userRepository: UserRepository) {
    suspend operator fun invoke() {
        userRepository.database.clearAllTables()
        userRepository.prefsManager.tokenValue.setValue("")
        userRepository.prefsManager.userPreference.putValue(null)
    }
}
