package app.notification

import android.content.Intent
import app.core.CancelNotificationLog

/**
 * One-shot job: resolves the notification for [intent] and applies the post-tap side effects.
 *
 * Handles the `scheduled_notification_click` action by passing the intent to the notification's
 * click handler, and the `notification_button` action by cancelling the Android notification at
 * `id + 100`. Anything else is ignored.
 */
internal class HandleIntentJob(
    private val controller: NotificationScheduler,
    private val intent: Intent,
) {

    suspend fun run() {
        val notificationType = intent.getStringExtra("notification_type")
        // A missing notification_type extra or an unknown type ends the job silently.
        val notification = notificationType?.let { controller.findNotificationByType(it) } ?: return
        // Unlike ResolveStrategyJob, this runs in the caller's coroutine; unmatched actions are
        // ignored without logging.
        when (intent.action) {
            "scheduled_notification_click" -> {
                // The click entry is logged only after onIntent returns normally.
                notification.onIntent(intent)
                controller.logDebug(
                    NotificationLogMessage(notification, 2),
                )
            }
            "notification_button" -> {
                // Posted notifications use id plus 100.
                val systemId = notification.id + 100
                controller.notificationManager.value.cancel(systemId)
                controller.logDebug(CancelNotificationLog(systemId = systemId))
                intent.getIntExtra("action_id", -1)
                controller.logDebug(
                    NotificationLogMessage(notification, 1),
                )
            }
        }
    }
}
