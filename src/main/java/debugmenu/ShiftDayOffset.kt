/*
 * Saves the current date's step count moved by diff, so a count of 100 with diff -10 saves 90.
 */
package debugmenu

import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

suspend fun shiftDayOffset(viewModel: DebugMenuViewModel, diff: Int) {
    val value = viewModel.dateAndCountState.value
    viewModel.setDailyStepsByDateInteractor.saveDailySteps(
        value.second + diff,
        value.first,
    )
}
