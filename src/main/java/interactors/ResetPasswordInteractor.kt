package interactors

import app.recipe.SyncService

/**
 * Asks the backend to send the password reset mail to the email.
 */
class ResetPasswordInteractor(private val authRepository: SyncService) {

    suspend operator fun invoke(email: String) {
        authRepository.restorePassword(email)
    }
}
