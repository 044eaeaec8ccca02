/*
 * Creates an AuthViewModel from the two interactors, whatever ViewModel class is requested.
 */
package app.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import interactors.ResetPasswordInteractor
import interactors.SignInInteractor
import authstate.AuthViewModel

class ResetPasswordViewModelFactory(
    private val resetPasswordInteractor: ResetPasswordInteractor,
    private val signInInteractor: SignInInteractor,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so a request for a type that AuthViewModel is not fails with a
        // ClassCastException where the result is used.
        return AuthViewModel(resetPasswordInteractor, signInInteractor) as T
    }
}
