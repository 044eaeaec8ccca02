/*
 * Provides a base for fasting progress notifications. Construction removes any channel with one
 * fixed id and registers the silent channel from channelData. buildNotification assembles an
 * ongoing, colorized progress notification, lets the caller adjust it, and posts it. Subclasses
 * must also implement FastingNotifier, which supplies the icon, color and intents.
 */
package fasting.notification

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.notification.channel.ChannelId
import app.notification2.NotificationChannelHelper
import notifier.FastingNotifier
import tech.torravel.fastingapp.ui.fasting.service.QuasaBex

abstract class BaseFastingNotifier(context: QuasaBex, val channelData: ChannelId) {

    val context: Context = context

    /**
     * Created on first access, which happens in init.
     */
    private val managerLazy: Lazy<NotificationManagerCompat> = lazy { NotificationManagerCompat.from(this.context) }

    /**
     * Set only by buildNotification; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notificationBuilder: NotificationCompat.Builder

    init {
        // Drop the legacy notification channel if it is still registered
        managerLazy.value.notificationChannels
            .firstOrNull { it.id == "tech.jalmelio.fitapps_fasting_core" }
            ?.let {
                managerLazy.value.deleteNotificationChannel(it.id)
            }

        // The channel gets no sound, vibration or badge, so repeated updates stay silent.
        NotificationChannelHelper.createChannel(context, channelData) {
            setSound(null, null)
            enableVibration(false)
            setShowBadge(false)
        }
    }

    suspend fun buildNotification(builderAction: (suspend NotificationCompat.Builder.() -> Unit)?) {
        // Throws ClassCastException if the concrete subclass does not implement FastingNotifier.
        val fastingNotifier = this as FastingNotifier
        val builder = NotificationCompat.Builder(context, channelData.id)
            .setSmallIcon(fastingNotifier.notificationIcon)
            .setLocalOnly(true)
            .setColorized(true)
            .setColor(ContextCompat.getColor(context, fastingNotifier.accentColor))
            .setCategory(NotificationCompat.CATEGORY_PROGRESS)
            .setOnlyAlertOnce(true)
            .setOngoing(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setShowWhen(false)
            .setGroup("fasting")
            .setContentIntent(fastingNotifier.startAction.value)
            .apply {
                // The caller's action runs after the defaults above, so any setting it makes
                // overrides them.
                builderAction?.let { builderAction(this) }
            }

        this.notificationBuilder = builder
        // The fixed id 1 means each call replaces the previously posted notification rather than
        // adding another.
        managerLazy.value.notify(1, notificationBuilder.build())
    }
}
