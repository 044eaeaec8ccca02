package debugmenu

import app.binding.readValue
import app.binding.writeValue
import kotlinx.coroutines.CoroutineScope
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

internal class CounterIncrementJob(
    private val viewModel: DebugMenuViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val counterPref = viewModel.prefManager.counterPreference
        val current = counterPref.readValue()
        // Example: a stored 4 becomes 5. The event goes out only after the write.
        counterPref.writeValue(current + 1)
        viewModel.mutableEventsD.emit(true)
    }
}
