/*
 * Sets isProcessing to whether the user is already authorized.
 */
package app.onboarding.flow

import tech.torravel.fastingapp.ui.onboarding.zenleto.SignUpViewModel

suspend fun loadSignUpFlag(model: SignUpViewModel) {
    model.isProcessing = model.isUserAuthorizedInteractor.isUserAuthorized()
}
