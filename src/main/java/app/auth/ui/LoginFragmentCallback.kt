package app.auth.ui

import androidx.core.widget.doAfterTextChanged
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

/**
 * LoginFragment's lazies and its description link: kinds 0 and 1 are the texts of the e-mail and password fields as
 * flows (the current text first, then each edit), any other kind is the link's tap, which goes back.
 */
class LoginFragmentCallback(private val fragment: LoginFragment, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0, 1 -> callbackFlow {
            val field = if (kind == 0) fragment.binding!!.emailInputEt else fragment.binding!!.passwordInputEt
            // Sent first because combine emits nothing until both fields have.
            send(field.text.toString())
            val watcher = field.doAfterTextChanged { trySend(it.toString()) }
            awaitClose { field.removeTextChangedListener(watcher) }
        }
        else -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
