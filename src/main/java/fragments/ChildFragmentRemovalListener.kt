/*
 * Reacts to a child fragment event by removing the child's tag from the host's tracked ids and
 * transitions, attaching the host's removal callback first when that tag was tracked.
 */
package fragments

import app.fragment.BaseFragment
import app.fragment.FragmentCallback
import app.fragment.FragmentManager2

internal class ChildFragmentRemovalListener(private val host: FragmentHost) : FragmentCallback {

    override fun onFragmentEvent(fragmentManager: FragmentManager2, childFragment: BaseFragment) {
        val removedFragmentHost = host

        // remove returns true only if the tag was present, so the same set lookup both checks and
        // clears it.
        val transitionWillRemove = removedFragmentHost.transitionTagIds.remove(childFragment
                .tag)

        // Register the host's callback only when the fragment's tag was still tracked
        if (transitionWillRemove) {
            childFragment.lifecycleObservers.register(removedFragmentHost.removalCallback)
        }
        // Runs regardless of that check, so the tag's transition entry is cleared every time.
        removedFragmentHost.transitions.remove(childFragment.tag)
    }

}
