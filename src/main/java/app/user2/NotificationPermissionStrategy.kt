package app.user2

import javax.inject.Inject

class NotificationPermissionStrategy @Inject constructor(
    private val notificationTriggersInteractor: NotificationTriggersInteractor,
    private val notificationPermissionInteractionNumberInteractor:
    NeedToShowProductTourStorage
) {
    suspend fun getPermissionRequestType() = NotificationPromptType.GENERAL.takeIf {
        isPermissionRequestAllowed()
    }

    /**
     * Every check increments the stored counter, so requests are allowed only while the returned
     * count stays below 2.
     */
    suspend fun isPermissionRequestAllowed(): Boolean {
        return notificationPermissionInteractionNumberInteractor.incrementPermissionInteractions() < MAX_PERMISSION_INTERACTIONS
    }

    suspend fun getNotificationTypeIfShown(type: NotificationPromptType) = type.takeIf {
        // This also increments the counter. The trigger is checked only after requests are
        // exhausted.
        !isPermissionRequestAllowed() && isNotificationTriggerOff()
    }

    suspend fun isNotificationTriggerOff(): Boolean {
        return !notificationTriggersInteractor.observe()
    }

    companion object {
        private const val MAX_PERMISSION_INTERACTIONS = 2
    }
}
