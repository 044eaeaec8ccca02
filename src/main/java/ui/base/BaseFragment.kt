/*
 * Base fragment whose view is always a Compose view, built by createComposeView around
 * renderContent. onCreateView is final, so subclasses supply UI only through renderContent.
 */
package ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import ui.compose.createComposeView

abstract class BaseFragment : fragment.BaseFragment() {

    @Composable
    abstract fun renderContent()

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createComposeView(requireContext()) {
        renderContent()
    }
}
