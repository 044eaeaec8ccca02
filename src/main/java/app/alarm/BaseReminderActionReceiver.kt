/*
 * Lets a steps reminder fire only for an authorized user whose steps-notification preference is
 * on. Tapping the reminder opens the start screen, and opening it is reported to analytics through
 * the shared controller.
 */
package app.alarm

import android.content.Context
import android.content.Intent
import app.fasting.notification.StepsStrategy
import app.notification.strategy.AlarmWindowScheduler
import app.prefs.ext.getValue

abstract class BaseReminderActionReceiver(
    private val controller: ReminderController
) : AlarmWindowScheduler() {

    override val isEnabledByDefault: Boolean = true

    override suspend fun shouldRun(): Boolean {
        val user = controller.isUserAuthorizedInteractor()
        if (!user) {
            return false
        }
        // The cast throws ClassCastException unless the concrete subclass is also a StepsStrategy.
        return (this as StepsStrategy).prefsManager.stepsNotificationEnabled.getValue()
    }

    override fun buildIntent(context: Context): Intent {
        return ReminderController.createIntent(context)
    }

    override suspend fun onIntent(intent: Intent) {
        controller.trackPushOpen(intent)
    }
}
