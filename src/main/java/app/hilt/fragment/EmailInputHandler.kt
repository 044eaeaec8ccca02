/*
 * Handles two fragment callbacks, chosen by kind. Kind 0 receives an email String and launches
 * EmailSaveCoroutine on the fragment's viewModel. Any other kind receives an AppError and shows a
 * toast. On the error path, emailValidationError is set to true while the error is handled, then
 * reset to false, and the handler returns true whichever toast branch runs.
 */
package app.hilt.fragment

import app.core2.ToastUtils
import app.error.AppError
import app.onboarding.email.EmailSaveCoroutine
import fasteasy.dailyburn.fastingtracker.R
import network.ConflictException
import tech.torravel.fastingapp.ui.onboarding.zenleto.email_a.EnterEmailAFragment

class EmailInputHandler(
    private val fragment: EnterEmailAFragment,
    private val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The cast throws if kind 0 is paired with a non-String argument.
                val email = p1 as String
                val model = fragment.viewModel
                model.launch(block = EmailSaveCoroutine(model, email, null))
                return Unit
            }
            else -> {
                val error = p1 as AppError
                fragment.emailValidationError = true
                // Connectivity is only queried when the error is not a ConnectionError. Either a
                // ConnectionError or no network leads to the internet toast.
                val hasConnection = error !is AppError.ConnectionError && isNetworkAvailable(
                    fragment.requireContext(),
                )
                // Only a ServerError whose throwable is a ConflictException with code 400 triggers
                // tracking and the invalid-email toast. Other server errors are passed over
                // without a message.
                if (hasConnection) {
                    (error as? AppError.ServerError)?.throwable?.let { throwable ->
                        (throwable as? ConflictException)?.let { conflict ->
                            if (conflict.code == 400) {
                                fragment.emailInvalidTrack()
                                ToastUtils.showToastResource(
                                    fragment.requireContext(),
                                    R.string.invalid_email,
                                    R.drawable.bg_message_error,
                                )
                            }
                        }
                    }
                    fragment.emailValidationError = false
                    return true
                } else {
                    ToastUtils.showToastResource(
                        fragment.requireContext(),
                        R.string.check_internet_connection,
                        R.drawable.bg_message_error,
                    )
                    fragment.emailValidationError = false
                    return true
                }
            }
        }
    }
}
