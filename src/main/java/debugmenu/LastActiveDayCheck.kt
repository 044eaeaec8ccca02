/*
 * Calls increaseActiveDayInteractor once, and only when intState is below threshold.
 */
package debugmenu

import kotlinx.coroutines.CoroutineScope
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

internal class LastActiveDayCheck(
    private val viewModel: DebugMenuViewModel,
    private val threshold: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The comparison is strict: with threshold 3, a value of 2 triggers the call and a value
        // of 3 does not.
        if (viewModel.intState.value < threshold) {
            viewModel.increaseActiveDayInteractor()
        }
    }
}
