package app.ui.base

import androidx.fragment.app.Fragment

/**
 * Base of the app's screen fragments (ScreenFragment).
 */
abstract class BaseFragmentWithState : Fragment()
