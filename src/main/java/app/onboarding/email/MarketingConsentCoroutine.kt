/*
 * Saves the marketing-consent choice on the profile only for an authorized user, then emits a UI
 * action in both cases.
 */
package app.onboarding.email

import app.fasting.model.ProfileField
import tech.torravel.fastingapp.ui.onboarding.zenleto.email.EmailViewModel

suspend fun marketingConsentCoroutine(viewModel: EmailViewModel, isConsentGranted: Boolean) {

    val userAuthorized = viewModel.isUserAuthorizedInteractor.isUserAuthorized()

    if (userAuthorized) {
        viewModel.updateUserInteractor.updateProfileAndGoal(
                    hashMapOf(ProfileField.CONSENT_MARKETING.apiKey to isConsentGranted)
        )
    }

    viewModel._uiActions.emit(Unit)
}
