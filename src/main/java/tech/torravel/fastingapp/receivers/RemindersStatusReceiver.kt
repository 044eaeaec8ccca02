/*
 * Reacts to changes in the exact-alarm permission state by reading the reminders-enabled
 * preference. Unless that value is true, it reschedules pending notifications through a
 * ReschedulePendingJob in the scheduler's scope. Both injected fields are nullable, so if either
 * is null the receiver does nothing.
 */
package tech.torravel.fastingapp.receivers

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import app.boot.RemindersReceiverBase
import app.notification.NotificationScheduler
import app.notification.ReschedulePendingJob
import app.coroutine6.PreferenceProperty
import app.reminders.PelvenoRemindersEnabledProperty
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class RemindersStatusReceiver : RemindersReceiverBase() {

    @Inject
    @JvmField
    var notificationScheduler: NotificationScheduler? = null

    @Inject
    @JvmField
    var dependencies: PelvenoRemindersEnabledProperty? = null

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        if (intent.action == AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED) {
            dependencies?.let { dependencies ->
                val reminderProperty: PreferenceProperty<Boolean> = dependencies.prefsManager.pelvenoRemindersEnabled
                // The read blocks the receiver's thread until the stored value is returned.
                val shouldShowReminders: Boolean? = runBlocking { reminderProperty.get() }

                // False and null both lead to a reschedule; only true skips it.
                if (shouldShowReminders != true) {
                    notificationScheduler?.let { it.scope.launch { ReschedulePendingJob(it).run() } }
                }
            }
        }
    }
}
