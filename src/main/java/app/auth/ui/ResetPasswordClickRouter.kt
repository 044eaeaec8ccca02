package app.auth.ui

import android.view.View
import androidx.core.os.bundleOf
import authnav.ResetPasswordScreen
import authnav.ToastContext

class ResetPasswordClickRouter(
    val fragment: LoginFragment,
    val action: Int
) : View.OnClickListener {

    companion object {
        private const val BACK_PRESSED = 0
        private const val OPEN_RESND_SCREEN = 1
    }

    override fun onClick(view: View) {
        // 0 goes back, 1 submits login, and any other value opens the reset screen.
        when (action) {
            BACK_PRESSED -> {
                fragment.activity?.onBackPressed()
            }

            OPEN_RESND_SCREEN -> fragment.submitLogin()

            else -> {
                (fragment.activity as? ToastContext)?.let { context ->
                    context.viewModel.navigateTo(
                        ResetPasswordScreen.RESET_PASSWORD, bundleOf(
                            "arg_email" to fragment.binding!!.editEmail.text.toString()
                                .trim()
                        )
                    )
                }

            }
        }
    }
}
