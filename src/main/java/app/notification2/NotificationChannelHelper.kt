/*
 * Builds a notification channel from a ChannelId's id, importance and title resource, lets the
 * caller configure it, then registers it with the system NotificationManager.
 */
package app.notification2

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import app.notification.channel.ChannelId

object NotificationChannelHelper {
    @JvmStatic
    fun createChannel(
        context: Context,
        data: ChannelId,
        notificationSetup: (NotificationChannel.() -> Unit)?,
    ) {
        val channelName: String = context.getString(data.titleRes)
        val channel = NotificationChannel(
            /* id = */ data.id,
            /* name = */ channelName,
            /* importance = */ data.importance,
        )
        // Setup runs before registration, so its settings are part of the channel that gets
        // created.
        notificationSetup?.invoke(channel)
        val manager = context.getSystemService(NotificationManager::class.java)!!
        manager.createNotificationChannel(channel)
    }
}
