package auth

import app.recipe.SyncService

/**
 * Changes the signed-in user's password on the backend (the login flow's change-password call).
 */
class ChangePasswordInteractor(private val authRepository: SyncService) {

    suspend operator fun invoke(oldPassword: String, newPassword: String) {
        authRepository.changePassword(oldPassword, newPassword)
    }
}
