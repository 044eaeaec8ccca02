package app.notification

import app.core.CancelNotificationLog

/**
 * One-shot job: for every registered notification, cancels its scheduled PendingIntent and the
 * matching alarm, plus the underlying Android notification at `id + 100`.
 */
internal class CancelAllNotificationsJob(private val controller: NotificationScheduler) {

    suspend fun run() {
        for (notification in controller.notificationsProvider.notifications) {
            val pendingShowIntent = controller.createShowIntent(notification)
            // Both the PendingIntent and any alarm using it are cancelled, one registered
            // notification at a time.
            pendingShowIntent.cancel()
            controller.alarmManager.value.cancel(pendingShowIntent)

            // Android notifications are posted at the registered id plus 100, so id 5 is cancelled
            // as system id 105.
            val systemId = notification.id + 100
            controller.notificationManager.value.cancel(systemId)
            controller.logDebug(
                CancelNotificationLog(systemId = systemId),
            )
            controller.logDebug(
                NotificationLogMessage(notification, 0),
            )
        }
    }
}
