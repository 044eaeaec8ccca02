/*
 * Restores saved temporary user state into the view model; does nothing when none is stored.
 */
package app.onboarding.flow

import tech.torravel.fastingapp.ui.onboarding.zenleto.SignUpViewModel

suspend fun loadSignUpPlan(model: SignUpViewModel) {
    model.propertyTempUserInteractor.read()?.let { value ->
        model.updateState(value)
    }
}
