/*
 * Wipes every database table, then clears the stored preferences, through the user repository.
 */
package app.recipe

class ClearUserDataAction(
    private val userRepository: UserRepository,
) {

    suspend operator fun invoke() {
        userRepository.database.clearAllTables()
        userRepository.prefsManager.clearPreferences()
    }
}
