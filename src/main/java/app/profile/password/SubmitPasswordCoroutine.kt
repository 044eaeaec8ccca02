/*
 * Emits PASSWORD_NOT_MATCH when the new and confirmation passwords differ. Otherwise it changes an
 * existing password using the old and new values, or saves a first one.
 */
package app.profile.password

import requests.PasswordChangeRequest
import tech.torravel.fastingapp.ui.profile.account_settings.password.SetPasswordViewModel

internal suspend fun submitPassword(model: SetPasswordViewModel){
    if (model.newPassword != model.confirmPassword)
        model.oldPasswordEvents.emit(PasswordState.PASSWORD_NOT_MATCH)
    else
        if (model.passwordStatus.isExist.value == true) {
            model.changePasswordInteractor.execute(PasswordChangeRequest(model.oldPassword,model.newPassword))
            model.oldPasswordEvents.emit(PasswordState.PASSWORD_CHANGED)
        }
        else {
            model.setUserPasswordInteractor.userRepository.save(hashMapOf("password" to model.newPassword))
            model.oldPasswordEvents.emit(PasswordState.PASSWORD_CREATED)
        }
}
