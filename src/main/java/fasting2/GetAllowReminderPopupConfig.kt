package fasting2

import app.flow.transform.Flow2
import app.sync2.AlarmPermissionChecker
import app.sync3.TutorialStateHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetAllowReminderPopupConfig(
    val remindersController: AlarmPermissionChecker,
    val notificationPermissionAllowedInteractor: NotificationPermissionAllowedStorage,
    val remindersPopUpShownInteractor: ReminderPopupShownStorage,
    val needToShowProductTourInteractor: TutorialStateHolder,
) {
    /**
     * The tutorial flag flow is combined with three inputs: notification permission, popup shown,
     * and reminders.
     */
    fun getConfig(): Flow<Pair<Boolean, Triple<Any?, Boolean, Boolean>>> {
        val needToShowProductTourFlow = needToShowProductTourInteractor.shouldShowDashboardTutorialPropertyInteractor.prefsManager.shouldShowDashboardTutorial.asFlow()
        // The tutorial flag goes in as stored: the step that passed it through the holder's debug
        // settings and Mode flag (a three-argument Flow2, kind 20) is not in the tree. The config
        // is (tutorial flag, (permission allowed, popup shown, exact alarms allowed)); the
        // readers of the config map it to their own flags.
        return needToShowProductTourFlow
            .combine(
                combine(
                    Flow2(notificationPermissionAllowedInteractor.prefsManager.notificationPermissionAllowed.asFlow(), 25),
                    remindersPopUpShownInteractor.prefsManager.allowRemindersPopUpShown.asFlow(),
                    remindersController.canScheduleExact,
                    ::Triple
                ),
                ::Pair
            )
    }
}
