package app.user2

import app.enummap.UserMapper
import app.recipe.UserRepository
import kotlinx.coroutines.flow.combine

/**
 * Nothing is emitted until both the user and the paid status have produced a first value.
 */
class UserFlowInteractor(
    private val userRepository: UserRepository,
    private val getIsUserPaidInteractor: PremiumStatusProvider,
    private val mapper: UserMapper,
) {
    // Emits again whenever the users table or the paid status changes.
    fun observeUser() = combine(
        userRepository.database.userDao().observeUser(),
        getIsUserPaidInteractor.observeIsPaid(),
    ) { user, isPaid ->
        mapper.fromEntity(user, isPaid)
    }
}
