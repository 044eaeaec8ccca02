/*
 * Handles login-screen clicks by action code: 0 presses back, 1 submits the login, and any other
 * value opens the reset-password screen.
 */
package app.auth.ui

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import fasteasy.dailyburn.fastingtracker.R

class ResetPasswordClickRouter(
    val fragment: LoginFragment,
    val action: Int
) : View.OnClickListener {

    companion object {
        private const val BACK_PRESSED = 0
        private const val OPEN_RESND_SCREEN = 1
    }

    override fun onClick(view: View) {
        when (action) {
            BACK_PRESSED -> {
                fragment.activity?.onBackPressed()
            }

            OPEN_RESND_SCREEN -> fragment.submitLogin()

            else -> {
                // Passes the trimmed email field text under "arg_email". The binding must be
                // non-null here, so this works only while the fragment's view exists.
                fragment.findNavController().let { context ->
                    context.navigate(
                        R.id.action_login_to_reset_password, bundleOf(
                            "arg_email" to fragment.binding!!.emailInputEt.text.toString()
                                .trim()
                        )
                    )
                }

            }
        }
    }
}
