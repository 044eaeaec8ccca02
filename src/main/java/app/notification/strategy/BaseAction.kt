package app.notification.strategy

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.notification.channel.ChannelId
import app.notification.schedule.ScheduleInfo

/**
 * Base of every local reminder that [app.notification.NotificationScheduler] schedules and shows.
 */
abstract class BaseAction {

    /** Registered id; the scheduler derives its request codes and notification id from it. */
    abstract val id: Int

    /** Sent as the "notification_type" extra and matched by findNotificationByType. */
    abstract val key: String

    abstract val channel: ChannelId

    /** A repeating reminder gets its next alarm after it is shown and when alarms are rescheduled. */
    open val isRepeating: Boolean = true

    /** Component kind the click intent targets. */
    open val pendingType: PendingType = PendingType.Activity

    abstract fun getTitle(context: Context): String

    abstract suspend fun getMessage(context: Context): String

    /** Checked before the notification is shown. */
    abstract suspend fun shouldRun(): Boolean

    /** Intent opened by a tap on the notification. */
    abstract fun buildIntent(context: Context): Intent

    abstract suspend fun onIntent(intent: Intent)

    /** Sets the alarm for the next showing; null when nothing was scheduled. */
    abstract suspend fun scheduleAlarm(alarmManager: AlarmManager, pendingIntent: PendingIntent): ScheduleInfo?
}
