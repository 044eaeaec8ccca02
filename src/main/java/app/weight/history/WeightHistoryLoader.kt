/*
 * Asks the weight history view model's notification permission handler to send the weight prompt;
 * whether it is needed is left to the handler.
 */
package app.weight.history

import app.reminder.NotificationPromptType
import tech.torravel.fastingapp.ui.profile.weight.WeightHistoryViewModel

class WeightHistoryLoader(private val viewModel: WeightHistoryViewModel) {
    suspend fun load() {
        viewModel.notificationPermissionHandler.sendPromptIfNeeded(NotificationPromptType.WEIGHT)
    }
}
