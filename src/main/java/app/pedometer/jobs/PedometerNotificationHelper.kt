package app.pedometer.jobs

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.meal3.DailySteps
import app.notification.permission.ReminderChannels
import app.notification2.NotificationChannelHelper
import fasteasy.dailyburn.fastingtracker.R
import units.UnitSystem

/**
 * Builds and posts the ongoing steps notification of PedometerService (id 101, the id it starts
 * the foreground with).
 */
class PedometerNotificationHelper(val context: Context) {

    suspend fun notificationContent(dailySteps: DailySteps, measureSystem: UnitSystem, currentSteps: Int): Notification {
        NotificationChannelHelper.createChannel(context, ReminderChannels.stepsChannel, null)
        // Stored steps of today plus those counted since the last save.
        val steps = dailySteps.steps + currentSteps
        return NotificationCompat.Builder(context, ReminderChannels.stepsChannel.id)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(context.getString(R.string.tooltip_steps_format, steps.toString()))
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setShowWhen(false)
            .build()
    }

    suspend fun showNotification(content: suspend () -> Notification) {
        NotificationManagerCompat.from(context).notify(101, content())
    }
}
