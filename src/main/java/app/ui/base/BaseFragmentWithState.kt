package app.ui.base

import androidx.fragment.app.Fragment

/**
 * Base of the app's screen fragments (ScreenFragment).
 */
abstract class BaseFragmentWithState : Fragment() {

    /** Returns true when the fragment consumed the back press; by default it does not. */
    open fun onBackPressed(): Boolean = false
}
