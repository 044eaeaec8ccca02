/*
 * Signs a user up in three steps: it maps the editable user to a request, sends the request
 * through the repository, and maps the returned profile entity back into a User.
 */
package app.auth2

import app.enummap.SignUpRequestMapper
import app.enummap.UserMapper
import app.meal3.MutableUser
import app.meal3.User
import app.recipe.UserRepository

class SignUpUseCase(
    val repository: UserRepository,
    val userMapper: UserMapper,
    private val signUpRequestMapper: SignUpRequestMapper,
) {
    suspend fun signUp(user: MutableUser): User {
        val request = signUpRequestMapper.toSignUpRequest(user)
        val profileEntity = repository.signUp(request)
        return userMapper.toUserProfile(profileEntity)
    }
}
