package ui.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import fragments.BaseFragmentWithPlanDialog

/**
 * Base fragment for fragments that host Compose content.
 *
 * Subclasses override [renderContent] to emit their @Composable content.
 *
 * Example:
 * ```
 * class MyFragment : ComposeHostFragment() {
 *   @Composable
 *   override fun renderContent() {
 *     // Composable content here
 *   }
 * }
 * ```
 */
abstract class ComposeHostFragment : BaseFragmentWithPlanDialog() {
  @Composable
  abstract fun renderContent()

  /**
   * Final, so subclasses supply content only through renderContent. requireContext() throws if the
   * fragment is not attached when the view is created.
   */
  final override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = createComposeView(requireContext()) { renderContent() }
}
