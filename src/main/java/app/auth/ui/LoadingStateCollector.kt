/*
 * Applies Boolean values from LoginFragment's flows to its views; any non-Boolean value makes the
 * cast throw ClassCastException.
 */
package app.auth.ui

import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import extensions.beginDelayedTransition
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

// Mode 0 shows the loading state, any other mode toggles whether the login button is enabled
class LoadingStateCollector(
    private val fragment: LoginFragment,
    private val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                coroutineContext.ensureActive()
                val isLoading = value as Boolean
                (fragment.requireView() as ViewGroup).beginDelayedTransition()
                fragment.binding!!.progressBar.isVisible = isLoading
                fragment.binding!!.btnLogin.isInvisible = isLoading
            }
            else -> {
                // Unlike mode 0, this path does not check cancellation before touching the
                // binding.
                val isEnabled = value as Boolean
                fragment.binding!!.btnLogin.isEnabled = isEnabled
            }
        }
    }
}
