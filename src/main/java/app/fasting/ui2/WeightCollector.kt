package app.fasting.ui2

import app.reminder.NotificationPromptType
import tech.torravel.fastingapp.ui.main.BottomNavigationViewModel

/**
 * Collector for the WEIGHT prompt — passes the WEIGHT prompt type to the
 * view model's notification permission handler.
 */
class WeightCollector(
    private val vm: BottomNavigationViewModel
) {
    suspend fun run() {
        // Whether a prompt is actually sent is left to the handler; this always requests the
        // WEIGHT type.
        vm.notificationPermissionHandler.sendPromptIfNeeded(NotificationPromptType.WEIGHT)
    }
}
