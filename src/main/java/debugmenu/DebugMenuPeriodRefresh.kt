/*
 * Calls the view model's increaseActiveDayInteractor and then, once that returns, emits true on
 * mutableShowNpsEvent, so the event follows the update.
 */
package debugmenu

import kotlinx.coroutines.CoroutineScope
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

internal class DebugMenuPeriodRefresh(
    private val viewModel: DebugMenuViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.increaseActiveDayInteractor()
        viewModel.mutableShowNpsEvent.emit(true)
    }
}
