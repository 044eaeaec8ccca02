/*
 * Loads the user with paid status and maps it to a MutableUser, returning null when no user is
 * found.
 */
package app.user2

import app.meal3.MutableUser
import app.mapper.Mapper
import app.meal3.User

class GetUserInteractor(
    val getUserInteractor: GetUserWithPaidStatusInteractor,
    val mapper: Mapper<User, MutableUser>,
) {
    suspend fun getUser(): MutableUser? {
        val userWithPaidStatus = getUserInteractor.getUserWithPaidStatus() ?: return null
        return mapper.map(userWithPaidStatus)
    }
}
