package tech.torravel.fastingapp.ui.main

import pelveno.PelvenoClient
import app.notification.NotificationScheduler
import app.coroutines.GetAllFastingPlansFlowInteractor
import app.coroutines.GetFastingStateInteractor
import app.coroutines.InitFastingPlansInteractor
import app.coroutines.SelectFastingPlanInteractor
import app.triggers.InitTriggersInteractor
import app.triggers.SyncDailyInsightsNotificationInteractor
import app.insights3.InvalidateMealCacheInteractor
import app.sync2.RemindersController
import app.coroutine2.GetMealsListByDateInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn
import fasting2.NeedToShowAllowReminderPopup
import app.fasting4.GetPushTokenInteractor
import deeplink.UdlHandler
import na0.IncreaseActiveDayInteractor
import app.mapper2.NeedToShowRateUsInteractor
import app.fasting.ui2.FastingPlansInitBlock
import app.fasting.ui2.StartupBlock
import app.fasting.ui2.StartupRemindersBlock
import app.fasting.ui2.StartupSyncBlock
import oc.setPreference
import app.reminders.GetLatestRemindersConfigBatchFlowInteractor
import app.reminders.IsPelvenoRemindersEnabledInteractor
import app.reminders.IsPelvenoRemindersInitializedPropertyInteractor
import app.reminders.SyncLocalToRemoteRemindersConfigInteractor
import app.reminders.UpdateRemoteRemindersConfigInteractor
import app.coroutine5.SendPushTokenInteractor
import app.notification.permission.NotificationPermissionManager
import viewmodel.BaseViewModel
import app.paging.PropertyFirstMealTimeInteractor
import app.user2.GetDefaultFastingTimeInteractor
import app.user2.UserFlowInteractor
import app.user2.RefreshUserDailyHydrationGoalInteractor
import app.user2.SetDefaultFastingTimeInteractor
import app.course.progress.InvalidateCourseCacheInteractor
import app.insights4.TransformedFlow
import app.database2.trackEvent

class MainViewModel(
    getUserFlowInteractor: UserFlowInteractor,
    increaseActiveDayInteractor: IncreaseActiveDayInteractor,
    getAllFastingPlansFlowInteractor: GetAllFastingPlansFlowInteractor,
    getDefaultFastingTimeInteractor: GetDefaultFastingTimeInteractor,
    setDefaultFastingTimeInteractor: SetDefaultFastingTimeInteractor,
    selectFastingPlanInteractor: SelectFastingPlanInteractor,
    initFastingPlansInteractor: InitFastingPlansInteractor,
    propertyFirstMealTimeInteractor: PropertyFirstMealTimeInteractor,
    val pelvenoClient: PelvenoClient,
    val getFastingStateInteractor: GetFastingStateInteractor,
    val notificationScheduler: NotificationScheduler,
    val needToShowAllowReminderPopup: NeedToShowAllowReminderPopup,
    val invalidateCourseCacheInteractor: InvalidateCourseCacheInteractor,
    val getPushTokenInteractor: GetPushTokenInteractor,
    val sendPushTokenInteractor: SendPushTokenInteractor,
    val refreshUserDailyHydrationGoalInteractor: RefreshUserDailyHydrationGoalInteractor,
    val initTriggersInteractor: InitTriggersInteractor,
    val syncDailyInsightsNotificationInteractor: SyncDailyInsightsNotificationInteractor,
    val getMealsListByDateInteractor: GetMealsListByDateInteractor,
    val invalidateMealCacheInteractor: InvalidateMealCacheInteractor,
    val remindersController: RemindersController,
    val notificationPermissionHandler: NotificationPermissionManager,
    val getLatestRemindersConfigBatchFlowInteractor: GetLatestRemindersConfigBatchFlowInteractor,
    val updateRemoteRemindersConfigInteractor: UpdateRemoteRemindersConfigInteractor,
    val syncLocalToRemoteRemindersConfigInteractor: SyncLocalToRemoteRemindersConfigInteractor,
    val isPelvenoRemindersEnabledInteractor: IsPelvenoRemindersEnabledInteractor,
    val isPelvenoRemindersInitializedPropertyInteractor: IsPelvenoRemindersInitializedPropertyInteractor,
    val needToShowRateUsInteractor: NeedToShowRateUsInteractor,
    val udlHandler: UdlHandler
) : BaseViewModel() {

    // MainActivity cancels this job on every resume before launching the resume work.
    var pendingJob: Job? = null

    // Eagerly starts collecting at construction and keeps collecting for the life of the scope.
    // Readers see null until the first user value arrives.
    val userState = getUserFlowInteractor().stateIn(
        scope,
        SharingStarted.Eagerly,
        null
    )
    // No replay and no buffer. An event emitted while nothing collects is dropped. Because the
    // activity collects only while STARTED or RESUMED, events sent in the background are lost.
    // With a collector, emit suspends until it is received.
    val eventChannel = MutableSharedFlow<Any>()
    val eventFlow = TransformedFlow(this.eventChannel, 5)
    val navigationEvents = MutableSharedFlow<Any>()
    // The read-only views keep emitting confined to this class's mutable flows.
    val navigationFlow: SharedFlow<Any> = navigationEvents.asSharedFlow()
    val toastEvents = MutableSharedFlow<Any>()
    val toastFlow: SharedFlow<Any> = toastEvents.asSharedFlow()

    init {
        // The four blocks are launched as separate coroutines. Launch order does not fix the order
        // in which they run or finish.
        launch(block = FastingPlansInitBlock(increaseActiveDayInteractor, initFastingPlansInteractor, propertyFirstMealTimeInteractor, this, getDefaultFastingTimeInteractor, getAllFastingPlansFlowInteractor, selectFastingPlanInteractor, setDefaultFastingTimeInteractor, null))
        launch(block = StartupBlock(this, null))
        launch(block = StartupSyncBlock(this, null))
        launch(block = StartupRemindersBlock(this, null))
    }

    // With no push token, nothing is sent.
    suspend fun sendPushToken() {
        val token = getPushTokenInteractor.getPushToken()
        if (token != null) {
            sendPushTokenInteractor.send(token)
        }
    }

    // One-time setup. The event is tracked first and the flag is set afterwards. If tracking
    // throws, the flag stays unset and the next call tries again. Once the flag is set, later
    // calls do nothing.
    suspend fun initPelvenoRemindersIfNeeded() {
        if (!isPelvenoRemindersInitializedPropertyInteractor.isInitialized()) {
            pelvenoClient.trackEvent("reminders_initial_setup")
            setPreference(isPelvenoRemindersInitializedPropertyInteractor.preferences.pelvenoRemindersInitialized, true)
        }
    }
}
