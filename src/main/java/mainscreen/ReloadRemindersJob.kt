package mainscreen

import app.fasting.ui2.MainViewModelFlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.take
import tech.torravel.fastingapp.ui.main.MainViewModel

/**
 * The main screen's reminders reload after a failed send: takes the latest reminders batch once
 * more and hands it on as the startup does (MainViewModelStartupCoroutine), so the send is tried
 * again.
 */
class ReloadRemindersJob(
    private val viewModel: MainViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val combinedFlow = viewModel.getLatestRemindersConfigBatchFlowInteractor.buildReminderFlow().take(1)
        MainViewModelFlowCollector(combinedFlow, false, viewModel).run()
    }
}
