package interactors

import app.recipe.SyncService

/**
 * Signs in with the login and password; the repository stores the session it gets back.
 */
class SignInInteractor(private val authRepository: SyncService) {

    suspend operator fun invoke(login: String, password: String) {
        authRepository.signIn(login, password)
    }
}
