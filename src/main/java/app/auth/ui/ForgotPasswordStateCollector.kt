/*
 * Reacts to values from the reset-password flows: in mode 0 each email is forwarded to the
 * activity's navigation host, otherwise the progress bar and send button swap visibility.
 */
package app.auth.ui

import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import extensions.beginDelayedTransition
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import navigation.AuthScreen
import navigation.NavigationContext

// Mode 0 opens the check-email screen, any other mode shows the loading state
class ForgotPasswordStateCollector(
    private val fragment: BaseResetPasswordFragment,
    private val mode: Int
) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Cancellation is checked before acting, so a value that arrives after the
                // collecting coroutine was cancelled does nothing.
                coroutineContext.ensureActive()
                val email = value as String
                // If the activity does not implement NavigationContext, the email is dropped
                // without navigating.
                val navigationHost = (fragment.activity as? NavigationContext)?.navigationHost
                navigationHost?.navigateTo(
                    AuthScreen.CHECK_EMAIL,
                    bundleOf("arg_email" to email)
                )
            }
            else -> {
                coroutineContext.ensureActive()
                // The value must be a Boolean, or the cast throws ClassCastException.
                val isLoading = value as Boolean
                (fragment.requireView() as ViewGroup).beginDelayedTransition()
                fragment.binding!!.progressBar.isVisible = isLoading
                // isInvisible keeps the button's space in the layout while it is hidden.
                fragment.binding!!.btnSend.isInvisible = isLoading
            }
        }
    }

}
