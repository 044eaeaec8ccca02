package app.bodystatus2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelProvider

/**
 * Provider chosen by [index]: the fragment itself, its view lifecycle owner,
 * or a view model value of the fragment's host.
 */
internal class ViewModelOrLifecycleProvider(
    private val index: Int,
    private val fragment: Fragment,
) : () -> Any {

    fun activityViewModelFactory(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory

    fun activityViewModelStore(): ViewModelStore = fragment.requireActivity().viewModelStore

    /**
     * Indexes outside every listed range, such as 11, 29 and above, or negatives, get the view
     * lifecycle owner.
     */
    override fun invoke(): Any = when (index) {
        0, 22, 24 -> activityViewModelStore()
        1, 23, 25 -> activityViewModelFactory()
        in 2..10, in 12..21, in 26..28 -> fragment
        else -> fragment.viewLifecycleOwner
    }
}
