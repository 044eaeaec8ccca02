package app.user2

import app.enummap.UserMapper
import app.meal3.User
import app.recipe.UserRepository
import javax.inject.Inject

/**
 * Signs in with the token a deep link carries: loads that user from the server, keeps the session
 * and returns the mapped user.
 */
class GetUserByIdInteractor @Inject constructor(
    private val userRepository: UserRepository,
    private val userMapper: UserMapper,
) {
    suspend fun getUserById(token: String): User = userMapper.map(userRepository.loadUser(token))
}
