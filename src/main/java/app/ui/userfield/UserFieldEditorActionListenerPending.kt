/*
 * Handles the keyboard action of the user field screen's text field. On the done action it clicks
 * the continue button through the screen's binding, if that button is enabled, and reports the
 * action as handled. Other action codes return false. actionId is read, but every value takes the
 * same branch.
 */
package app.ui.userfield

import android.view.KeyEvent
import android.widget.TextView
import app.binding.FragmentObUserFieldABinding
import app.onboarding.flow.SignUpBaseFragment
import tech.torravel.fastingapp.ui.onboarding.zenleto.user_field_a.UserFieldAFragment

/**
 * UserFieldEditorActionListener's other kind (moved whole from it): its screen, UserFieldAFragment, is declared
 * nowhere; it moves back into it when that screen compiles.
 */
internal class UserFieldEditorActionListenerPending(
    private val owner: SignUpBaseFragment<*>,
    private val actionId: Int
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionCode: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            else -> {
                val fragment = owner as UserFieldAFragment
                // 6 is EditorInfo.IME_ACTION_DONE
                if (actionCode == 6) {
                    // The binding is null-checked. With no binding, the done action is still
                    // consumed, but nothing is clicked.
                    val b = fragment.binding as FragmentObUserFieldABinding?
                    if (b != null) {
                        val continueBtn = b.btnContinue
                        if (continueBtn.isEnabled) {
                            continueBtn.callOnClick()
                        }
                    }
                    // Returns true even when the button is disabled, so the keyboard does not run
                    // its own done handling.
                    return true
                }
            }
        }
        return false
    }
}
