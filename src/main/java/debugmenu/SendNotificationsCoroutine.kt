package debugmenu

import app.notification.strategy.BaseAction
import android.content.Intent
import channels.createChannel
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

private suspend fun sendNotificationsCoroutine(
  notifications: List<BaseAction>,
  viewModel: DebugMenuViewModel
) {
  notifications.forEach { notification ->
    val notificationHelper = viewModel.notificationHelper
    // The channel is created before each show so the notification's channelId exists.
    createChannel(notificationHelper.notificationManager, notification.channelId, null)
    val intent = Intent()
    intent.action = "show_notification"
    intent.putExtra("notification_type", notification.type)
    notificationHelper.show(notification, intent)
  }
}
