package app.notification

import android.content.Intent
import app.core.CancelNotificationLog
import kotlinx.coroutines.launch

/**
 * One-shot job: resolves the notification for [intent] and dispatches the matching action —
 * either showing the Android notification (and scheduling the next alarm when it repeats) for
 * `show_notification`, or cancelling the Android notification for `notification_button`.
 */
internal class ResolveStrategyJob(
    private val controller: NotificationScheduler,
    private val intent: Intent,
) {

    suspend fun run() {
        val notificationType = intent.getStringExtra("notification_type")
        val notification = notificationType?.let { controller.findNotificationByType(it) }

        // A missing notification_type extra or an unknown type ends the job without any action or
        // log.
        if (notification == null) {
            return
        }

        // The actual work runs in the controller's scope.
        controller.scope.launch {
            when (intent.action) {
                "show_notification" -> {
                    controller.showNotification(notification, intent)
                    // Only repeating notifications get their next alarm; one-shot ones stay
                    // unscheduled after showing.
                    if (notification.isRepeating) {
                        controller.scheduleAlarm(notification)
                    }
                }
                "notification_button" -> {
                    // Same id plus 100 offset used when the notification was posted.
                    val systemId = notification.id + 100
                    controller.notificationManager.value.cancel(systemId)
                    controller.logDebug(CancelNotificationLog(systemId = systemId))
                    intent.getIntExtra("action_id", -1)
                    controller.logDebug(
                        NotificationLogMessage(notification, 3),
                    )
                }
            }
        }
    }
}
