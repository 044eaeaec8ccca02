package fasting2

import app.flow.transform.Flow2
import app.sync2.AlarmPermissionChecker
import app.sync3.TutorialStateHolder
import coroutine.core.combineThree
import coroutine.core.combineWith
import coroutine.core.toFlowWrapper
import flows.FlowWrapper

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
    fun getConfig(): FlowWrapper {
        val needToShowProductTourFlow = needToShowProductTourInteractor.shouldShowDashboardTutorialPropertyInteractor.prefsManager.shouldShowDashboardTutorial.asFlow()
        return Flow2(needToShowProductTourFlow, 20,
            needToShowProductTourInteractor)
            .combineWith(
                combineThree(
                    Flow2(notificationPermissionAllowedInteractor.prefsManager.notificationPermissionAllowed.asFlow(), 25),
                    remindersPopUpShownInteractor.prefsManager.allowRemindersPopUpShown.asFlow(),
                    remindersController.canScheduleExact,
                    ReminderTransform(4, null)
                ),
                PopupConfigTransform(0, null)
            )
            .toFlowWrapper()
    }
}
