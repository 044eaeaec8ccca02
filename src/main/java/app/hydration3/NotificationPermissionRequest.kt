/*
 * When isGranted is true, asks the fragment's notificationPermissionHandler to send the HYDRATION
 * prompt if needed; otherwise nothing happens.
 */
package app.hydration3

import app.reminder.NotificationPromptType
import kotlinx.coroutines.CoroutineScope
import tech.torravel.fastingapp.ui.hydration.HydrationFragment

class NotificationPermissionRequest(
    private val hydrationFragment: HydrationFragment,
    private val isGranted: Boolean,
) {
    suspend fun run(lifecycleScope: CoroutineScope) {
        val manager = hydrationFragment.notificationPermissionHandler.takeIf {
            isGranted
        }
        manager?.sendPromptIfNeeded(NotificationPromptType.HYDRATION)
    }
}
