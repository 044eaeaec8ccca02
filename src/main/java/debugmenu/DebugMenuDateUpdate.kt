/*
 * Sets the view model's todayDateState to the date passed in when the job is built, replacing
 * whatever date it held.
 */
package debugmenu

import kotlinx.coroutines.CoroutineScope
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel
import java.time.LocalDate

internal class DebugMenuDateUpdate(
    private val viewModel: DebugMenuViewModel,
    private val date: LocalDate
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.todayDateState.value = date
    }
}
