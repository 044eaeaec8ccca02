package fragment

import androidx.fragment.app.Fragment

/**
 * Base of the app's plain screens (ui.base.BaseFragment hosts their Compose content on it).
 */
abstract class BaseFragment : app.ui.base.BaseFragmentWithState()
