/*
 * Stores the current state as the temporary user, but only when the source type is DismissAction.
 */
package app.onboarding.flow

import app.util2.UiHelpers.Companion.runTransaction
import tech.torravel.fastingapp.ui.onboarding.zenleto.SignUpViewModel

suspend fun saveSignUpPlan(model: SignUpViewModel) {
    if (model.extraSourceType == DismissAction) {
        val user = model.currentState
        model.propertyTempUserInteractor.write(user)
    }
}
