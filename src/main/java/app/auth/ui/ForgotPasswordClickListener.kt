/*
 * Click handler for the reset-password screen; the submit path hides the keyboard, using a new
 * View when nothing has focus, before passing the raw email text to resetPassword.
 */
package app.auth.ui

import android.view.View
import extensions.hideKeyboard

// Mode 0 sends the reset request, any other mode navigates back
class ForgotPasswordClickListener(private val fragment: BaseResetPasswordFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (mode == 0) fragment.apply {
            activity?.let {
                it.hideKeyboard(it.currentFocus ?: View(it))
            }
            getViewModel().resetPassword(binding!!.emailInputEt.text.toString())
        }
        else fragment.requireActivity().onBackPressed()
    }

}
