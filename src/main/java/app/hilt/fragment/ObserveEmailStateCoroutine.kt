/*
 * Observes the viewModel's isLoading flow in the view lifecycle scope. flowWithLifecycle restarts
 * collection each time the view reaches STARTED and pauses it below that state. Each value goes,
 * unbuffered, to ButtonEnabledCollectorCoroutine.
 */
package app.hilt.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.binding.FragmentEnterEmailABinding
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import tech.torravel.fastingapp.ui.onboarding.zenleto.email_a.EnterEmailAFragment

fun ObserveEmailStateCoroutine(
    fragment: EnterEmailAFragment,
    binding: FragmentEnterEmailABinding
) {
    val flow = fragment.viewModel.isLoading.flowWithLifecycle(
        fragment.viewLifecycleOwner.lifecycle,
        Lifecycle.State.STARTED,
    )
    // Collection is cancelled when the view is destroyed. viewLifecycleOwner throws if called
    // before the fragment's view exists.
    fragment.viewLifecycleOwner.lifecycleScope.launch(
        EmptyCoroutineContext,
    ) {
        ButtonEnabledCollectorCoroutine(
            flow,
            false,
            binding,
        )
    }
}
