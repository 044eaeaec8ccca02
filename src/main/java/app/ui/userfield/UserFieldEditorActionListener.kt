/*
 * Handles keyboard actions on the user field input. For actionId 0, the Done action presses the
 * continue button if it is enabled and consumes the event. Any other action, or any other
 * actionId, returns false so default handling runs.
 */
package app.ui.userfield

import android.view.KeyEvent
import android.widget.TextView
import app.binding.ObUserFieldBinding
import app.onboarding.flow.SignUpBaseFragment
import tech.torravel.fastingapp.ui.onboarding.zenleto.user_field.UserFieldFragment

internal class UserFieldEditorActionListener(
    private val owner: SignUpBaseFragment<*>,
    private val actionId: Int
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionCode: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            0 -> {
                val fragment = owner as UserFieldFragment
                // 6 is EditorInfo.IME_ACTION_DONE
                if (actionCode == 6) {
                    // The binding is read as nullable: with no binding the click is skipped, but
                    // Done is still consumed.
                    val b = fragment.binding as ObUserFieldBinding?
                    if (b != null) {
                        val continueBtn = b.btnContinue
                        if (continueBtn.isEnabled) {
                            continueBtn.callOnClick()
                        }
                    }
                    return true
                }
            }
            // The other kind (UserFieldAFragment) waits in UserFieldEditorActionListenerPending until that screen
            // compiles.
        }
        return false
    }
}
