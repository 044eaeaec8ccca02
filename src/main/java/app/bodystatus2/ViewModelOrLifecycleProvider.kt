package app.bodystatus2

import androidx.fragment.app.Fragment
import androidx.lifecycle.d2_2
import androidx.lifecycle.z1_2

/**
 * Provider chosen by [index]: the fragment itself, its view lifecycle owner,
 * or a view model value of the fragment's host.
 */
internal class ViewModelOrLifecycleProvider(
    private val index: Int,
    private val fragment: Fragment,
) : () -> Any {

    fun activityViewModelFactory(): z1_2 = fragment.n0().n()

    fun activityViewModelStore(): d2_2 = fragment.n0().s()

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
