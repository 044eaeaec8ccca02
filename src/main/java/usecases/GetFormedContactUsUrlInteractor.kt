package usecases

import android.net.Uri
import app.recipe.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The contact form's address for the signed-in user: [url] with the user's id and e-mail as query parameters, so the
 * form knows who writes (without a stored user, the address as given).
 */
class GetFormedContactUsUrlInteractor @Inject constructor(
    private val userRepository: UserRepository,
) {
    operator fun invoke(url: String): Flow<String> = flow {
        val user = userRepository.getCurrentUser()
        val builder = Uri.parse(url).buildUpon()
        if (user != null) {
            builder.appendQueryParameter("user_id", user.id.toString())
            user.email?.let { builder.appendQueryParameter("email", it) }
        }
        emit(builder.build().toString())
    }
}
