/*
 * Emits the current todayDateState value on mutablePickStepsDateEvent; the date is read when the
 * job is invoked, not when it is built.
 */
package debugmenu

import kotlinx.coroutines.CoroutineScope
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

internal class DebugMenuValueEmit(
    private val viewModel: DebugMenuViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutablePickStepsDateEvent.emit(viewModel.todayDateState.value)
    }
}
