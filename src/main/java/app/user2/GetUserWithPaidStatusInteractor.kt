/*
 * Loads the current user and puts the latest paid status on its profile.
 */
package app.user2

import app.enummap.UserMapper
import app.meal3.User
import app.recipe.UserRepository

import javax.inject.Inject
import kotlinx.coroutines.flow.first

class GetUserWithPaidStatusInteractor @Inject constructor(
    private val userRepository: UserRepository,
    private val getIsUserPaidInteractor: PremiumStatusProvider,
    private val userMapper: UserMapper,
) {
    suspend fun getUserWithPaidStatus(): User? {
        val entity = userRepository.getCurrentUser()
        // first() suspends until the premium source emits once; this runs even when there is no
        // current user, and then null is returned.
        val isUserPaid = getIsUserPaidInteractor.observeIsPaid().first()
        return entity?.let { userMapper.toUserProfile(it).copy(isPaid = isUserPaid) }
    }
}
