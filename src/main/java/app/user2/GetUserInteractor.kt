package app.user2

import app.meal3.MutableUser

class GetUserInteractor(
    val getUserInteractor: GetUserWithPaidStatusInteractor,
    val mapper: Mapper,
) {
    /**
     * Returns null when no user with paid status is available.
     */
    suspend fun getUser(): MutableUser? {
        val userWithPaidStatus = getUserInteractor.getUserWithPaidStatus() ?: return null
        return mapper.map(userWithPaidStatus)
    }
}
