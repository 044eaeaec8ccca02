package events

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Observes a view model's flow from a fragment's view.
 */
object FlowObservers {

    /** Hands each value of [flow] to [action] while the fragment's view is started. */
    fun <T> observe(fragment: Fragment, flow: Flow<T>, action: (T) -> Any?) {
        val owner = fragment.viewLifecycleOwner
        owner.lifecycleScope.launch {
            flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect { action(it) }
        }
    }
}
