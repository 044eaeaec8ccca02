/*
 * Checks an email address and, if it is valid, stores it on the profile for an authorized user or
 * adds it as a contact otherwise, then emits one UI action; an invalid address emits an event pair
 * instead and ends early.
 */
package app.onboarding.email

import android.util.Log
import contact.EmailContact
import app.fasting.model.ProfileField
import tech.torravel.fastingapp.ui.onboarding.zenleto.email.EmailViewModel

suspend fun contactCreationCoroutine(viewModel: EmailViewModel, email: String) {

    val isUserAuthorized = viewModel.isUserAuthorizedInteractor.isUserAuthorized()
    val emailValid = viewModel.validateEmailInteractor.validateEmail(email)

    when {

        !emailValid -> {
            // Stops here without signalling that the step is done.
            viewModel._events.emit(true to null)
            return
        }

        isUserAuthorized -> {
            viewModel.updateUserInteractor.updateProfileAndGoal(
                        hashMapOf(ProfileField.EMAIL.apiKey to email),
                    )
        }

        else -> {
            // A failed contact call is only logged, so the UI action below still fires.
            runCatching {
                viewModel.createEmailChannelInteractor.pelvenoClient.addContact(EmailContact(email))
            }.onFailure {
                Log.d(viewModel.tag, "Don't create pelveno contact")
            }
        }
    }

    viewModel._uiActions.emit(Unit)
}
