package backpress

import androidx.fragment.app.FragmentManager
import app.ui.base.BaseFragmentWithState

/**
 * True when no fragment shown in fragmentManager, or in their child fragment managers, consumed
 * the back press through BaseFragmentWithState.onBackPressed.
 */
fun isBackPressUnhandled(fragmentManager: FragmentManager): Boolean {
    for (fragment in fragmentManager.fragments.asReversed()) {
        if (!fragment.isVisible) continue
        if ((fragment as? BaseFragmentWithState)?.onBackPressed() == true) return false
        if (!isBackPressUnhandled(fragment.childFragmentManager)) return false
    }
    return true
}
