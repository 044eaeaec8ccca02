/*
 * Handles clicks on the check-email screen: action 0 opens the email app through the fragment, and
 * any other value presses back.
 */
package app.auth.ui

import android.view.View

class CheckEmailClickRouter(
    val fragment: CheckEmailFragment,
    val action: Int
) : View.OnClickListener {

    companion object {
        private const val OPEN_EMAIL = 0
    }

    override fun onClick(view: View) {
        when (action) {
            OPEN_EMAIL -> fragment.openEmailApp()
            else -> fragment.requireActivity().onBackPressed()
        }
    }

}
