/*
 * Reports whether a user is authorized by reading the stored auth token once and checking that it
 * is not blank.
 */
package app.auth2

import app.prefs2.CaloriesPreferences
import kotlinx.coroutines.flow.first

class IsUserAuthorizedInteractor(val prefsManager: CaloriesPreferences) {
    suspend fun isUserAuthorized(): Boolean = prefsManager.authToken.asFlow().first().isNotBlank()

    suspend operator fun invoke(): Boolean = isUserAuthorized()
}
