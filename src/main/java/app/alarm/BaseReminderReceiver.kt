/*
 * Lets a hydration reminder, timed by NextIntervalStrategy, fire only when the user is authorized
 * and the hydration-notification preference is on. getStoredInfo runs before either check. Tap
 * intent creation and open tracking go through ReminderController.
 */
package app.alarm

import android.content.Context
import android.content.Intent
import app.fasting.notification.HydrationStrategy
import app.notification.prefs.Preferences
import app.prefs.ext.getValue
import app.sync2.AlarmPermissionChecker
import notification.scheduling.NextIntervalStrategy
import notification.scheduling.NotificationStrategy

abstract class BaseReminderReceiver(
    preferences: Preferences,
    protected val controller: ReminderController,
    override val remindersController: AlarmPermissionChecker
) : NextIntervalStrategy(preferences) {

    override suspend fun shouldRun(): Boolean {
        getStoredInfo()
        val user = controller.isUserAuthorizedInteractor()
        if (!user) {
            return false
        }
        // The cast throws ClassCastException unless the concrete subclass is also a
        // HydrationStrategy.
        return (this as HydrationStrategy).prefsManager.hydrationNotificationEnabled.getValue()
    }

    override fun buildIntent(context: Context): Intent {
        return ReminderController.createIntent(context)
    }

    override suspend fun onIntent(intent: Intent) {
        controller.trackPushOpen(intent)
    }
}
