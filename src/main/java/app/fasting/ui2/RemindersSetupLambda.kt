package app.fasting.ui2

import tech.torravel.fastingapp.ui.main.MainViewModel

/**
 * The second of the two resume jobs ModelObserverCollector waits for: the one-time reminders set-up
 * of the view model.
 */
internal class RemindersSetupLambda(
    private val viewModel: MainViewModel
) {
    suspend operator fun invoke() {
        viewModel.setupRemindersIfNeeded()
    }
}
