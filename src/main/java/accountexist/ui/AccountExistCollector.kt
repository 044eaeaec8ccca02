/*
 * Flow collector for the account-exist fragment, with one behavior per mode. Mode 0 treats each
 * value as a Boolean loading flag: true hides both buttons but keeps their layout space and shows
 * the progress bar, and false reverses that. Any other mode ignores the value and asks the view
 * model to open the next screen.
 */
package accountexist.ui

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.binding.FragmentAccountExistBinding
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fastingapp.ui.onboarding.zenleto.account_exist.AccountExistFragment
import kotlin.coroutines.coroutineContext

internal fun AccountExistCollector(fragment: AccountExistFragment, mode: Int) = FlowCollector<Any?> {
    when (mode) {
        0 -> {
            coroutineContext.ensureActive()
            // A value that is not a Boolean makes this cast throw ClassCastException.
            val enabled = it as Boolean
            (fragment.binding!! as FragmentAccountExistBinding).run {
                btnYes.isInvisible = enabled
                btnNo.isInvisible = enabled
                progressBar.isVisible = enabled
            }
        }
        else -> {
            coroutineContext.ensureActive()
            fragment.viewModel.openNextScreen()
        }
    }
}
