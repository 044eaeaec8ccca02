/*
 * Writes enabled to the toggle preference and then marks the dashboard tutorial to be shown,
 * whether enabled was true or false.
 */
package debugmenu

import app.binding.writeValue
import kotlinx.coroutines.CoroutineScope
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

internal class DebugMenuToggleUpdate(
    private val viewModel: DebugMenuViewModel,
    private val enabled: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.prefManager.toggle.writeValue(enabled)
        viewModel.shouldShowDashboardTutorialPropertyInteractor.setShouldShow(true)
    }
}
