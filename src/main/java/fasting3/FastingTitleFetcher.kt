/*
 * Builds UserEmailInfo from the current user's email, substituting an empty string when there is
 * no user or no email.
 */
package fasting3

import app.email.UserEmailInfo
import app.recipe.UserRepository

class FastingTitleFetcher(
    private val interactor: UserRepository,
) {
    suspend fun fetchEmailInfo(): UserEmailInfo {
        val user = interactor.getCurrentUser()
        val email = user?.email.orEmpty()
        return UserEmailInfo(email = email)
    }
}
