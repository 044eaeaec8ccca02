package quasabex

import android.app.Notification
import tech.torravel.fastingapp.ui.fasting.service.QuasaBex

internal suspend fun buildNotificationJob(service: QuasaBexBase): Notification {
    // The cast throws ClassCastException unless the service is a QuasaBex.
    val notifier = (service as QuasaBex).notificationBuilder.value
    notifier.buildNotification(null)
    return service.notificationBuilder.value.notificationBuilder.build()
}
