/*
 * Picks one of two startup paths from the result of syncPelvenoReminders. Each path only launches
 * work in another scope, so run returns without waiting for it.
 */
package app.fasting.ui2

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import app.notification.CancelAllNotificationsJob
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import tech.torravel.fastingapp.ui.main.MainViewModel

class MainStartupCoroutine(
    private val viewModel: MainViewModel
) {
    suspend fun run() {
        // When this returns true, every notification is cancelled instead of observing fasting
        // state.
        if (viewModel.isPelvenoRemindersEnabledInteractor.syncPelvenoReminders()) {
            viewModel.notificationScheduler.scope.launch {
                CancelAllNotificationsJob(viewModel.notificationScheduler).run()
            }
        } else {
            // The flowOf(Unit) trigger requests the state observation, and distinctUntilChanged
            // passes on only changed states.
            val combinedFlow = viewModel.getFastingStateInteractor.observeState(flowOf(Unit))
                .distinctUntilChanged()
            viewModel.viewModelScope.launch(EmptyCoroutineContext) {
                // FragmentCollector receives a flow that has already been deduplicated, with flag
                // set to false.
                FragmentCollector(combinedFlow, false, viewModel).run()
            }
        }
    }
}
