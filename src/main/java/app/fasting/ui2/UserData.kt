package app.fasting.ui2

import kotlinx.coroutines.CoroutineScope
import tech.torravel.fastingapp.ui.main.MainViewModel

/**
 * Job that sends the collected reminders map to the remote reminders config.
 */
class UserData(
    private val viewModel: MainViewModel,
    private val map: Map<*, *>
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateRemoteRemindersConfigInteractor.saveReminders(map as Map<String, *>)
    }
}
