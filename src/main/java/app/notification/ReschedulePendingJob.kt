package app.notification

import kotlinx.coroutines.CoroutineScope

/**
 * One-shot job: walks every registered notification and re-arms the alarm of those that repeat.
 */
internal class ReschedulePendingJob(private val controller: NotificationScheduler) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Non-repeating notifications are skipped, so their alarms are neither re-armed nor
        // cancelled.
        val pending = controller.notificationsProvider.notifications.filter { it.isRepeating }
        for (notification in pending) {
            controller.scheduleAlarm(notification)
        }
    }
}
