/*
 * Shows each given notification right away through the view model's scheduler, one at a time in
 * list order. Its channel is created first, because Android 8 and later drop notifications posted
 * to a channel that does not exist.
 */
package debugmenu

import app.notification.strategy.BaseAction
import android.content.Intent
import app.notification2.NotificationChannelHelper.createChannel
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

internal suspend fun sendNotificationsCoroutine(
  notifications: List<BaseAction>,
  viewModel: DebugMenuViewModel
) {
  notifications.forEach { notification ->
    val notificationHelper = viewModel.notificationScheduler
    createChannel(notificationHelper.context, notification.channel, null)
    val intent = Intent()
    intent.action = "show_notification"
    intent.putExtra("notification_type", notification.key)
    notificationHelper.showNotification(notification, intent)
  }
}
