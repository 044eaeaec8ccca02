/*
 * Raises the stored rateUsShowCount preference by one and then emits true on
 * mutableShowRateUsEvent.
 */
package debugmenu

import app.prefs.ext.getValue
import app.prefs.ext.setValue
import kotlinx.coroutines.CoroutineScope
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

internal class CounterIncrementJob(
    private val viewModel: DebugMenuViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val counterPref = viewModel.prefManager.rateUsShowCount
        val current = counterPref.getValue()
        // The value is read and then written, so a stored 2 becomes 3 before the event is emitted.
        counterPref.setValue(current + 1)
        viewModel.mutableShowRateUsEvent.emit(true)
    }
}
