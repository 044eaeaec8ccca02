/*
 * Handles fragment result callbacks for the set-password screen. Kind 0 reads the reset-password
 * dialog's Bundle and may start a reset request; any other kind navigates up. invoke passes both
 * arguments to handleResult, and the request key is never consulted.
 */
package app.profile.password

import android.os.Bundle
import app.coroutines.CoroutineLauncher
import androidx.navigation.fragment.NavHostFragment
import app.util.HiltViewModelUtils
import tech.torravel.fastingapp.ui.profile.account_settings.password.SetPasswordFragment

// kind 0 handles the reset-password dialog result, any other kind just navigates up
internal class SetPasswordResultListener(
    private val fragment: SetPasswordFragment,
    private val kind: Int
) : Function2<String, Bundle, Unit> {
    private fun handleResult(requestKey: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                // If arg_confirm is true and the latest user has an email, a reset job is launched
                // with progress shown. A missing user or email returns from handleResult early,
                // which also skips the arg_cancel check below.
                if (bundle.getBoolean("arg_confirm", false)) {
                    val user = HiltViewModelUtils.latest(fragment.getViewModel().getUserFlow()) ?: return
                    val email = user.getEmail() ?: return
                    val viewModel = fragment.getViewModel()
                    val job = viewModel.getResetPasswordJob()
                    // Only start a new reset request when none is running
                    if (job == null || !job.isActive) {
                        // The new job is stored on the view model, and the activity check above
                        // reads it on the next confirm. If the job fails,
                        // ResetPasswordErrorCoroutine runs.
                        viewModel.setResetPasswordJob(
                            CoroutineLauncher.launch(viewModel, showProgress = true, onError = { ResetPasswordErrorCoroutine(viewModel) }) {
                                ResetPasswordCoroutine(viewModel, email)
                            }
                        )
                    }
                }
                // arg_cancel is read on its own. A bundle with both flags set launches the reset
                // and also tracks the cancel event.
                if (bundle.getBoolean("arg_cancel", false)) {
                    fragment.getAnalyticsTracker().trackEvent("reset_popup__cancel__click")
                }
            }
            else -> {
                NavHostFragment.findNavController(fragment).navigateUp()
            }
        }
    }

    override fun invoke(p1: String, p2: Bundle) {
        handleResult(p1, p2)
    }
}
