/*
 * Manages Android's notification permission: it decides when to show the system request, counts
 * user interactions, keeps a stored allowed flag in step with the live permission, and reports
 * results to analytics. updatePermissionStatus compares the stored flag with the live permission,
 * then runs the popup flow, which requests the permission and, when shouldShowRationale agrees,
 * saves the result and bumps the interaction counter. handlePromptResult reads an in-app prompt's
 * outcome from a Bundle and routes it into that flow or into a caller's callback.
 * sendPromptIfNeeded emits prompt types on signalChannel for a collector to display.
 * handlePromptResult and updatePermissionStatus do nothing below API 33.
 */
package app.notification.permission

import android.Manifest
import android.os.Build
import android.os.Bundle
import app.auth2.IsUserAuthorizedInteractor
import timepicker2.BundleArgs.getNotificationRequestPrompt
import analytics.AnalyticsTracker
import app.permissionutils.hasNotificationPermission
import app.reminder.NotificationPromptType
import app.ui3.PermissionRequester
import app.user2.NotificationPermissionStrategy
import fasting2.NeedToShowProductTourStorage
import fasting2.NotificationPermissionAllowedStorage
import fasting2.PermissionInteractionsNumber
import kotlinx.coroutines.flow.MutableSharedFlow

class NotificationPermissionManager(
    private val fastingAnalyticsTracker: AnalyticsTracker,
    private val analyticsTracker: AnalyticsTracker,
    private val isUserAuthorizedInteractor: IsUserAuthorizedInteractor,
    private val permissionsManager: PermissionRequester,
    private val notificationTriggersInteractor: NeedToShowProductTourStorage,
    private val notificationPermissionInteractionNumberInteractor: PermissionInteractionsNumber,
    private val notificationPermissionAllowedInteractor: NotificationPermissionAllowedStorage,
    private val needToShowRationalNotificationInteractor: NotificationPermissionStrategy,
) {
    /**
     * With no replay or buffer, emit suspends until every active collector takes the value, and a
     * value emitted while nothing collects is dropped.
     */
    val signalChannel = MutableSharedFlow<NotificationPromptType>()

    suspend fun invokeWhenEnabled(enabled: Boolean, action: () -> Unit) {
        // The flag is written as true whether or not enabled is set; only the action depends on
        // it.
        notificationTriggersInteractor.write(true)
        if (enabled) {
            action()
        }
    }

    suspend fun syncAllowedState() {
        // Runs before the save below so it compares the live permission with the flag saved
        // earlier; after the save both would match and no change would be reported.
        checkSettingsStatusChange()
        val newPermissionState = permissionsManager.hasNotificationPermission()

        notificationPermissionAllowedInteractor.saveNotificationPermissionAllowed(newPermissionState)
    }

    suspend fun handlePromptResult(bundle: Bundle, callback: () -> Unit) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return

        // A missing key reads as false and is handled as a denial.
        val isAllowed = bundle.getBoolean("arg_notification_request_status")
        // A bundle with no prompt type ends in a NullPointerException.
        val source = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getNotificationRequestPrompt(bundle)
        } else {
            bundle.getSerializable("arg_notification_request_prompt") as NotificationPromptType?
        } ?: throw NullPointerException("${NotificationPromptType::class.java.name} is null")

        // A granted GENERAL prompt re-enters updatePermissionStatus, which may show the system
        // popup; a denied one only counts an interaction; any other prompt type runs callback only
        // when allowed.
        when (source) {
            NotificationPromptType.GENERAL ->
                if (isAllowed) {
                    updatePermissionStatus(null)
                } else {
                    notificationPermissionInteractionNumberInteractor.incrementPermissionInteractions()
                }

            else -> invokeWhenEnabled(isAllowed, callback)
        }

        // Uses the property tracker, not the per-user choice made in updatePermissionStatus.
        if (isAllowed) {
            analyticsTracker.trackEvent("notification__allow__click")
        } else {
            analyticsTracker.trackEvent("notification__close__click")
        }
    }

    suspend fun updatePermissionStatus(abTestName: String?) {
        // Shadows the property: authorized users are tracked through fastingAnalyticsTracker, and
        // the chosen tracker is passed to every event below.
        val analyticsTracker = if (isUserAuthorizedInteractor.isUserAuthorized()) {
            fastingAnalyticsTracker
        } else {
            analyticsTracker
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return

        val localPermissionsPrefsValue = notificationPermissionAllowedInteractor.getNotificationPermissionAllowed()
        val currentNotificationStatus = permissionsManager.hasPermissions(
            Manifest.permission.POST_NOTIFICATIONS
        )

        // Null means nothing was ever saved, so no settings change is logged then; for example,
        // stored false and live true logs allowed and saves true.
        if (localPermissionsPrefsValue != null && localPermissionsPrefsValue != currentNotificationStatus) {
            trackPermissionResult(
                "notifications_settings__status__update",
                currentNotificationStatus,
                analyticsTracker,
                abTestName
            )
            notificationPermissionAllowedInteractor.saveNotificationPermissionAllowed(currentNotificationStatus)
        }
        runPermissionPopupFlow(analyticsTracker, abTestName)
    }

    suspend fun sendPromptIfNeeded(prompt: NotificationPromptType) {
        // When the permission is already granted, nothing is emitted for any prompt.
        val isPermissionGranted = permissionsManager.hasNotificationPermission()

        val requestType = when {
            isPermissionGranted -> null
            prompt.isGeneral() -> needToShowRationalNotificationInteractor.getPermissionRequestType()
            else -> needToShowRationalNotificationInteractor.getNotificationTypeIfShown(prompt)
        }
        // A null type from the strategy means no prompt is due.
        if (requestType != null) {
            signalChannel.emit(requestType)
        }
    }

    private suspend fun shouldShowNotificationPopup(): Boolean {
        // A stored false or null falls through to the counter.
        if (notificationPermissionAllowedInteractor.getNotificationPermissionAllowed() == true) {
            return false
        }
        // Counts 0 and 1 allow the popup; from 2 on it is never shown again.
        return notificationPermissionInteractionNumberInteractor.getPermissionInteractionsNumber() < 2
    }

    /**
     * Example: denied with a rationale due at count 0, the result is saved and the count becomes
     * 1; denied again with no rationale due, it is saved and the count becomes 2, after which
     * shouldShowNotificationPopup blocks the popup.
     */
    private suspend fun shouldShowRationale(isAllowed: Boolean): Boolean {
        val interactionsNumber = notificationPermissionInteractionNumberInteractor.getPermissionInteractionsNumber()
        val isGranted = permissionsManager.shouldShowRationale(Manifest.permission.POST_NOTIFICATIONS)
        // Only the first two interactions count when the permission was not allowed
        return when {
            isAllowed -> true
            // When the request was not allowed, interaction 0 is recorded only if a rationale
            // is due, and interaction 1 only if it is not. From the third
            // interaction on, nothing is recorded or counted.
            interactionsNumber == 0 -> isGranted
            interactionsNumber == 1 -> !isGranted
            else -> false
        }
    }

    private suspend fun checkSettingsStatusChange() {
        val count = notificationPermissionInteractionNumberInteractor.getPermissionInteractionsNumber()
        // Below two interactions, changes are left to updatePermissionStatus.
        if (count < 2) return

        val permissionState = permissionsManager.hasNotificationPermission()
        // A stored null never equals the boolean, so it counts as changed; nothing is saved here,
        // since syncAllowedState saves right after.
        val isPermissionChanged = when (notificationPermissionAllowedInteractor.getNotificationPermissionAllowed()) {
            permissionState -> false
            else -> true
        }
        val strValue = if (permissionState) "allowed" else "denied"
        if (isPermissionChanged) {
            analyticsTracker.trackEvent(
                "notifications_settings__status__update",
                mapOf("notifications_status_update" to strValue)
            )
        }
    }

    private suspend fun runPermissionPopupFlow(
        analyticsTracker: AnalyticsTracker,
        abTestName: String?
    ) {
        if (!shouldShowNotificationPopup()) return

        // With no test name, the params are null.
        analyticsTracker.trackEvent(
            "notifications__popup__load",
            abTestName?.let { mapOf("ab_test_name" to it) }
        )

        // Suspends until the user answers the system dialog; the result tells whether the
        // permission was granted.
        val isAllowed = permissionsManager.requestPermissions(
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            null,
            null
        )
        if (shouldShowRationale(isAllowed)) {
            trackPermissionResult("notifications__status__update", isAllowed, analyticsTracker, abTestName)
            notificationPermissionAllowedInteractor.saveNotificationPermissionAllowed(isAllowed)
            notificationPermissionInteractionNumberInteractor.incrementPermissionInteractions()
        }
    }

    companion object {
        /**
         * Sends the event with an access value and the optional test name, and sets the
         * access_pushes user property to the same value so the latest result stays attached to the
         * user.
         */
        fun trackPermissionResult(
            eventName: String,
            isAllowed: Boolean,
            analyticsTracker: AnalyticsTracker,
            abTestName: String?
        ) {
            val accessType = if (isAllowed) "allowed" else "denied"
            val events = buildMap {
                put("access", accessType)
                abTestName?.let { put("ab_test_name", abTestName) }
            }

            analyticsTracker.trackEvent(
                event = eventName,
                params = events,
            )
            analyticsTracker.setUserProperties(
                mapOf("access_pushes" to accessType)
            )
        }
    }
}
