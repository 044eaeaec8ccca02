package app.pedometer.jobs

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.meal3.DailySteps
import app.notification.permission.ReminderChannels
import app.notification2.NotificationChannelHelper
import app.user2.DailyStepGoalSource
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import units.UnitSystem

/**
 * Builds and posts the ongoing steps notification of PedometerService (id 101, the id it starts
 * the foreground with): today's steps against the user's daily goal (read here: the service only
 * redraws when the goal changes) and the walked distance in the user's units.
 */
class PedometerNotificationHelper(val context: Context, private val dailyStepGoalSource: DailyStepGoalSource) {

    // The service redraws from several collectors; each waits for the goal, so posts go in call order (the newest last).
    private val mutex = Mutex()

    suspend fun notificationContent(dailySteps: DailySteps, measureSystem: UnitSystem, currentSteps: Int): Notification {
        NotificationChannelHelper.createChannel(context, ReminderChannels.stepsChannel, null)
        // Stored steps of today plus those counted since the last save.
        val steps = dailySteps.steps + currentSteps
        val goal = dailyStepGoalSource.getDailyStepGoal().first()
        // The stored distance is in metres.
        val distance = if (measureSystem == UnitSystem.METRIC) {
            context.getString(R.string.units_km, "%.2f".format(dailySteps.distance / 1000))
        } else {
            context.getString(R.string.units_mi, "%.2f".format(dailySteps.distance / 1609.344))
        }
        return NotificationCompat.Builder(context, ReminderChannels.stepsChannel.id)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle("$steps / $goal ${context.getString(R.string.units_steps)}")
            .setContentText(distance)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setShowWhen(false)
            .build()
    }

    suspend fun showNotification(content: suspend () -> Notification) {
        mutex.withLock { NotificationManagerCompat.from(context).notify(101, content()) }
    }
}
