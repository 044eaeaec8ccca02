package app.coroutines2

import app.reminder.NotificationPromptType
import tech.torravel.fastingapp.ui.dashboard.DashboardViewModel

/**
 * Two-argument suspend block whose work is selected by [kind]; [target] is the captured object
 * the selected block works on.
 */
class ViewModelTask(
    private val target: Any?,
    val kind: Int,
) : suspend (Any?, Any?) -> Unit {

    /**
     * No branch reads first or second; the work depends only on kind and target.
     */
    override suspend fun invoke(first: Any?, second: Any?) {
        // Each kind casts target to a different type, so a kind must be paired with the matching
        // target; otherwise the cast throws ClassCastException.
        when (kind) {
            2 -> target!!

            5 -> {
                val model = target as DashboardViewModel
                model.notificationPermissionHandler.sendPromptIfNeeded(NotificationPromptType.GENERAL)
            }

            // The other kinds wait in ViewModelTaskPending.
            else -> Unit
        }
    }
}
