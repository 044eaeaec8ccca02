/*
 * Turns each alarm broadcast into a ResolveStrategyJob built from the received intent and launched
 * in the notification scheduler's own scope, so onReceive returns without waiting for the job.
 */
package tech.torravel.fastingapp.receivers

import android.content.Context
import android.content.Intent
import app.boot.ReceiverInjectionBase
import app.notification.NotificationScheduler
import app.notification.ResolveStrategyJob
import javax.inject.Inject
import kotlinx.coroutines.launch

class AlarmReceiver : ReceiverInjectionBase(0) {

    @Inject
    lateinit var notificationScheduler: NotificationScheduler

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        notificationScheduler.scope.launch { ResolveStrategyJob(notificationScheduler, intent).run() }
    }
}
