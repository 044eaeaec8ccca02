/*
 * Asks the view model's notification permission handler to send a prompt for the fasting prompt
 * type whenever it decides one is needed.
 */
package app.fasting.complete

import app.reminder.NotificationPromptType
import kotlinx.coroutines.CoroutineScope
import tech.torravel.fastingapp.ui.fasting.complete.FastingCompleteViewModel

class FastingTypeLoadLambda(
    private val viewModel: FastingCompleteViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.notificationPermissionHandler.sendPromptIfNeeded(NotificationPromptType.FASTING)
    }
}
