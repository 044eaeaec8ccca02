/*
 * Prepares reminders in order: the remote config sync finishes before setupRemindersIfNeeded runs,
 * and only then is the latest reminders batch read and collected in the given scope.
 */
package app.fasting.ui2

import kotlinx.coroutines.flow.take
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tech.torravel.fastingapp.ui.main.MainViewModel

class MainViewModelStartupCoroutine(
    private val scope: CoroutineScope,
    private val viewModel: MainViewModel
) {
    suspend fun run() {
        viewModel.syncLocalToRemoteRemindersConfigInteractor.syncRemoteConfig()
        viewModel.setupRemindersIfNeeded()

        // take(1) ends collection after the first batch. With flag false, the collector applies no
        // distinctUntilChanged.
        val combinedFlow = viewModel.getLatestRemindersConfigBatchFlowInteractor.buildReminderFlow().take(1)
        scope.launch(EmptyCoroutineContext) {
            MainViewModelFlowCollector(combinedFlow, false, viewModel).run()
        }
    }
}
