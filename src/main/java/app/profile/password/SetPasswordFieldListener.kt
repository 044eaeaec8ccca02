/*
 * Routes UI callbacks for the set-password screen. Kinds 0 to 2 store typed text in the view
 * model, then launch SetPasswordValidationCoroutine, which emits whether every required field
 * meets the length rule. Each edit starts a fresh validation run, so the emitted result follows
 * the latest input. Any other kind treats its argument as an error and may show a connection
 * toast.
 */
package app.profile.password

import app.core2.ToastUtils
import app.coroutines.CoroutineLauncher
import errors.AppError.NetworkError
import app.network.ActivityClassResolver
import fasteasy.dailyburn.fastingtracker.R
import tech.torravel.fastingapp.ui.profile.account_settings.password.SetPasswordFragment

// kinds 0..2 store the old, new and confirmation password; any other kind handles an error
internal class SetPasswordFieldListener(
    private val fragment: SetPasswordFragment,
    private val kind: Int
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> {
                // For kinds 0 to 2, p1 must be a String; any other type throws ClassCastException
                // here.
                val text = p1 as String
                val viewModel = fragment.getViewModel()
                viewModel.setOldPassword(text)
                // Validation launches only after the store, so it reads the value that was just
                // set.
                CoroutineLauncher.launch(viewModel) { SetPasswordValidationCoroutine(viewModel) }
                Unit
            }
            1 -> {
                val text = p1 as String
                val viewModel = fragment.getViewModel()
                viewModel.setNewPassword(text)
                CoroutineLauncher.launch(viewModel) { SetPasswordValidationCoroutine(viewModel) }
                Unit
            }
            2 -> {
                val text = p1 as String
                val viewModel = fragment.getViewModel()
                viewModel.setConfirmPassword(text)
                CoroutineLauncher.launch(viewModel) { SetPasswordValidationCoroutine(viewModel) }
                Unit
            }
            else -> {
                // The toast shows when the error is a NetworkError or when the device reports it
                // is offline. Both branches return true whether or not the toast appeared.
                if (p1 is NetworkError || !ActivityClassResolver.isOnline(fragment.requireContext())) {
                    ToastUtils.showToastResource(fragment.requireContext(), R.string.check_internet_connection, R.drawable.bg_message_error)
                    true
                } else {
                    true
                }
            }
        }
    }
}
