/*
 * Resets the password through the model's interactor, then runs the logout interactor's startup
 * tasks and emits RESET_PASSWORD.
 */
package app.profile.password

import tech.torravel.fastingapp.ui.profile.account_settings.password.SetPasswordViewModel

internal suspend fun resetPassword(model: SetPasswordViewModel, password: String?){
    model.resetPasswordInteractor.withDispatcher(password)
    model.logoutInteractor.runStartupTasks()
    model.oldPasswordEvents.emit(PasswordState.RESET_PASSWORD)
}
