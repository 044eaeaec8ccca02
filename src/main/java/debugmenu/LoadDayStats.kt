/*
 * Saves a daily step count of zero for the given date.
 */
package debugmenu

import java.time.LocalDate
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

suspend fun loadDayStats(viewModel: DebugMenuViewModel, date: LocalDate) {
    viewModel.setDailyStepsByDateInteractor.saveDailySteps(0, date)
}
