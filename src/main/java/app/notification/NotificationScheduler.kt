/*
 * Schedules and posts notifications described by BaseAction objects. scheduleAlarm creates the
 * action's channel and gives the action a broadcast PendingIntent aimed at alarmReceiverClazz,
 * carrying the action's key. A receiver can later resolve that key with findNotificationByType and
 * pass the action to showNotification, which builds and posts the notification. Every Android
 * object is created from the stored application context, and the system services are fetched
 * lazily from it.
 */
package app.notification

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import app.notification.strategy.BaseAction
import app.notification.strategy.PendingType
import app.notification2.NotificationsProvider
import app.notification2.NotificationChannelHelper
import fasteasy.dailyburn.fastingtracker.R
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class NotificationScheduler(
    val alarmReceiverClazz: KClass<*>,
    context: Context,
    notifications: List<BaseAction>
) {

    val scope: CoroutineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main + EmptyCoroutineContext
    )

    val notificationsProvider = NotificationsProvider(notifications)

    /**
     * Only the application context is kept, so the scheduler never holds an Activity; the lazy
     * services and every PendingIntent use this field.
     */
    val context: Context = context.applicationContext

    /**
     * Both services are looked up on first use of value, not at construction.
     */
    val alarmManager: Lazy<AlarmManager> =
        lazy { this.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager }
    val notificationManager: Lazy<NotificationManager> =
        lazy { this.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }

    suspend fun cancelAll() {
        CancelAllNotificationsJob(this).run()
    }

    /**
     * Builds an explicit broadcast to the receiver class with action "show_notification" and the
     * action's key as "notification_type". FLAG_UPDATE_CURRENT means rescheduling the same action
     * reuses its PendingIntent with refreshed extras. For id 5 the request code is 205.
     */
    fun createShowIntent(notification: BaseAction): PendingIntent {
        val intent = Intent(
            context,
            alarmReceiverClazz.java
        ).apply {
            action = "show_notification"
            putExtra("notification_type", notification.key)
        }

        // Используем id уведомления как часть requestCode для уникальности показывающих интентов
        val requestCode = 200 + notification.id

        return PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * The click intent comes from the action itself, is tagged "scheduled_notification_click" and
     * carries the alarm intent's extras, so whatever the receiver got is passed on to the click
     * target.
     */
    suspend fun buildNotification(
        notification: BaseAction, extra: Bundle
    ): Notification {
        val intent = notification.buildIntent(context).apply {
            action = "scheduled_notification_click"
            putExtras(extra)
        }

        // The when covers all four PendingType values; each uses request code 300 plus the id, so
        // id 5 gives 305.
        val pendingIntent = when (notification.pendingType) {
            PendingType.Activity -> {
                PendingIntent.getActivity(
                    context,
                    300 + notification.id,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or
                            PendingIntent.FLAG_IMMUTABLE
                )
            }

            PendingType.Broadcast -> {
                PendingIntent.getBroadcast(
                    context,
                    300 + notification.id,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or
                            PendingIntent.FLAG_IMMUTABLE
                )
            }

            PendingType.Service -> {
                PendingIntent.getService(
                    context,
                    300 + notification.id,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or
                            PendingIntent.FLAG_IMMUTABLE
                )
            }

            PendingType.ForegroundService -> {
                PendingIntent.getForegroundService(
                    context,
                    300 + notification.id,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or
                            PendingIntent.FLAG_IMMUTABLE
                )
            }
        }
        val actions = loadActions(notification)

        val channelId = notification.channel.id
        val title = notification.getTitle(context)
        val text = notification.getMessage(context)

        // Цвет уведомления берётся из colorPrimary темы
        val typedValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.colorPrimary, typedValue, true)

        // setAutoCancel removes the notification when tapped, and BigTextStyle lets the message
        // expand beyond one line. The actions list is currently always empty.
        return NotificationCompat.Builder(context, channelId)
            .setColor(typedValue.data)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setSmallIcon(R.drawable.ic_notification)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .apply { actions.forEach { addAction(it) } }
            .build()
    }

    // Уведомления не добавляют собственных действий
    suspend fun loadActions(notification: BaseAction): List<NotificationCompat.Action?> {
        return emptyList()
    }

    /**
     * Returns the first action whose key equals type, so with duplicate keys the earlier one wins;
     * returns null when nothing matches.
     */
    suspend fun findNotificationByType(type: String): BaseAction? {
        return notificationsProvider.notifications.find {
            it.key == type
        }
    }

    /**
     * The message is a lambda so the string is only built when the app is debuggable.
     */
    fun logDebug(message: () -> String) {
        if ((context.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            Log.i("AcmeNotifications", message())
        }
    }

    suspend fun scheduleAlarm(notification: BaseAction) {
        // The channel is created at scheduling time so it already exists when showNotification
        // posts on it later.
        NotificationChannelHelper.createChannel(context, notification.channel, null)

        val intent = createShowIntent(notification)

        // The action decides how the alarm is set; its result is logged only when non-null.
        notification.scheduleAlarm(alarmManager.value, intent)?.let {
            logDebug { "scheduleAlarm: $it" }
        }
    }

    suspend fun showNotification(notification: BaseAction, intent: Intent) {
        // shouldRun is checked when the alarm fires, not when it is scheduled, so an action can
        // skip showing at that moment.
        if (!notification.shouldRun()) {
            return
        }
        // An intent without extras gets an empty bundle, so buildNotification always receives a
        // non-null Bundle.
        val extra = intent.extras ?: bundleOf()
        val notify = buildNotification(notification, extra)
        // The notification id is 100 plus the action id, for example 105 for id 5, so showing the
        // same action again replaces its previous notification.
        notificationManager.value.notify(100 + notification.id, notify)

        logDebug { "Notification shown: ${notification.key}" }
    }
}
