/*
 * Decides whether the app may ask for notification permission, using a stored interaction count
 * and a stored trigger flag. getPermissionRequestType returns GENERAL while requests remain and
 * null otherwise. getNotificationTypeIfShown returns the given type only once requests are used up
 * and the trigger flag is false.
 */
package app.user2

import app.reminder.NotificationPromptType
import fasting2.NeedToShowProductTourStorage
import fasting2.PermissionInteractionsNumber
import javax.inject.Inject

class NotificationPermissionStrategy @Inject constructor(
    private val notificationTriggersInteractor: NeedToShowProductTourStorage,
    private val notificationPermissionInteractionNumberInteractor:
    PermissionInteractionsNumber
) {
    suspend fun getPermissionRequestType() = NotificationPromptType.GENERAL.takeIf {
        isPermissionRequestAllowed()
    }

    /**
     * Requests are allowed only while the stored count of interactions stays below 2.
     */
    suspend fun isPermissionRequestAllowed(): Boolean {
        return notificationPermissionInteractionNumberInteractor.getPermissionInteractionsNumber() < MAX_PERMISSION_INTERACTIONS
    }

    suspend fun getNotificationTypeIfShown(type: NotificationPromptType) = type.takeIf {
        // The trigger is checked only after requests are exhausted.
        !isPermissionRequestAllowed() && isNotificationTriggerOff()
    }

    suspend fun isNotificationTriggerOff(): Boolean {
        // read() must return a Boolean, because the cast throws for any other value.
        return !(notificationTriggersInteractor.read() as Boolean)
    }

    companion object {
        private const val MAX_PERMISSION_INTERACTIONS = 2
    }
}
