/*
 * Runs the main screen's startup work and holds its user state and one-shot event streams, which
 * MainActivity collects while it is visible. The init block launches four startup coroutines, each
 * given this view model, so they reach its public fields and emitters. Many constructor
 * dependencies are public vals and can be reached by anything that holds the view model.
 * syncPushToken and setupRemindersIfNeeded are suspend helpers whose side effects go through
 * pelvenoClient.
 */
package tech.torravel.fastingapp.ui.main

import pelveno.PelvenoClient
import app.notification.NotificationScheduler
import app.coroutines.FastingPlansQuery
import app.coroutines.ObserveFastingState
import app.coroutines.DefaultPlansSeeder
import app.coroutines.DeleteFastingUseCase
import app.triggers.SeedTriggerEventsUseCase
import app.triggers.InsightsFlagUpdater
import app.insights3.InvalidateMealCacheInteractor
import app.sync2.AlarmPermissionChecker
import app.coroutine2.GetMealsListByDateInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.viewModelScope
import fasting2.ReminderPopupConfigProvider
import app.fasting4.FastingHelpers
import deeplink.UdlHandler
import app.feedback.IncreaseActiveDayInteractor
import app.mapper2.RatingPromptPolicy
import app.fasting.ui2.MainStartupCollector
import app.fasting.ui2.MainStartupCoroutine
import app.fasting.ui2.MainViewModelStartupCoroutine
import app.fasting.ui2.DateSyncCollector
import app.reminders.ReminderUpdatesFlowProvider
import app.reminders.PelvenoReminderSync
import app.reminders.FastingNotificationsEnabledProperty
import app.reminders.RemindersConfigSync
import app.reminders.RemindersMapSaver
import app.coroutine5.PushTokenUploader
import app.notification.permission.NotificationPermissionManager
import viewmodel.BaseViewModel
import app.paging.LongPrefsStore
import app.user2.PrefsHolder3
import app.user2.UserFlowInteractor
import app.user2.RefreshDailyHydrationGoalInteractor
import app.course.progress.InvalidateCourseCacheInteractor
import kotlinx.coroutines.flow.filter
import pelveno.logEvent
import contact.PushContact
import logging.logError

class MainViewModel(
    getUserFlowInteractor: UserFlowInteractor,
    increaseActiveDayInteractor: IncreaseActiveDayInteractor,
    getAllFastingPlansFlowInteractor: FastingPlansQuery,
    getDefaultFastingTimeInteractor: PrefsHolder3,
    setDefaultFastingTimeInteractor: PrefsHolder3,
    selectFastingPlanInteractor: DeleteFastingUseCase,
    initFastingPlansInteractor: DefaultPlansSeeder,
    propertyFirstMealTimeInteractor: LongPrefsStore,
    val pelvenoClient: PelvenoClient,
    val getFastingStateInteractor: ObserveFastingState,
    val notificationScheduler: NotificationScheduler,
    val needToShowAllowReminderPopup: ReminderPopupConfigProvider,
    val invalidateCourseCacheInteractor: InvalidateCourseCacheInteractor,
    val getPushTokenInteractor: FastingHelpers,
    val sendPushTokenInteractor: PushTokenUploader,
    val refreshUserDailyHydrationGoalInteractor: RefreshDailyHydrationGoalInteractor,
    val initTriggersInteractor: SeedTriggerEventsUseCase,
    val syncDailyInsightsNotificationInteractor: InsightsFlagUpdater,
    val getMealsListByDateInteractor: GetMealsListByDateInteractor,
    val invalidateMealCacheInteractor: InvalidateMealCacheInteractor,
    val remindersController: AlarmPermissionChecker,
    val notificationPermissionHandler: NotificationPermissionManager,
    val getLatestRemindersConfigBatchFlowInteractor: ReminderUpdatesFlowProvider,
    val updateRemoteRemindersConfigInteractor: RemindersMapSaver,
    val syncLocalToRemoteRemindersConfigInteractor: RemindersConfigSync,
    val isPelvenoRemindersEnabledInteractor: PelvenoReminderSync,
    val isPelvenoRemindersInitializedPropertyInteractor: FastingNotificationsEnabledProperty,
    val needToShowRateUsInteractor: RatingPromptPolicy,
    val udlHandler: UdlHandler
) : BaseViewModel() {

    // MainActivity cancels whatever job this holds on each resume; null means there is nothing to
    // cancel.
    var pendingJob: Job? = null

    // Eagerly starts collecting at construction and keeps collecting for as long as viewModelScope
    // lives; the value stays null until the first user emission, so readers must handle null.
    val userState = getUserFlowInteractor.observeUser().stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        null
    )
    // A default MutableSharedFlow has no replay and no buffer: emit waits for current subscribers,
    // and a value emitted while none are collecting is lost.
    val eventChannel = MutableSharedFlow<Any>()
    // Only Boolean true passes; emitting false or any other object reaches no collector.
    val eventFlow = this.eventChannel.filter { it == true }
    val navigationEvents = MutableSharedFlow<Any>()
    // A read-only view; emissions must go through navigationEvents.
    val navigationFlow: SharedFlow<Any> = navigationEvents.asSharedFlow()
    val toastEvents = MutableSharedFlow<Any>()
    val toastFlow: SharedFlow<Any> = toastEvents.asSharedFlow()

    init {
        // Property initializers and init blocks run in declaration order, so the fields above are
        // already assigned when these coroutines start; anything declared below init would not be.
        launch { MainStartupCollector(increaseActiveDayInteractor, initFastingPlansInteractor, propertyFirstMealTimeInteractor, this@MainViewModel, getDefaultFastingTimeInteractor, getAllFastingPlansFlowInteractor, selectFastingPlanInteractor, setDefaultFastingTimeInteractor).run() }
        launch { MainStartupCoroutine(this@MainViewModel).run() }
        launch { DateSyncCollector(this@MainViewModel).run() }
        // Inside the launch lambda, this is the coroutine's scope, so the helper receives that
        // scope as well as the view model.
        launch { MainViewModelStartupCoroutine(this, this@MainViewModel).run() }
    }

    suspend fun syncPushToken() {
        // Called through FastingHelpers itself rather than the injected getPushTokenInteractor; a
        // null token means nothing is sent.
        val token = FastingHelpers.getFirebaseToken()
        if (token != null) {
            // Pelveno knows the device by its push contact, the token (as UserPropertiesSender sends it), under which a
            // push's status is reported; a failed contact creation is only logged, as the e-mail contact's is.
            if (pelvenoClient.getPushToken() != token) {
                runCatching { pelvenoClient.addContact(PushContact(token)) }.onFailure { it.logError() }
            }
            // Runs whether the contact was created, skipped or failed; an exception from the
            // upload is not caught and reaches the caller.
            sendPushTokenInteractor.uploadPushToken(token)
        }
    }

    suspend fun setupRemindersIfNeeded() {
        // != true counts both null (never written) and false as not set up, so the event is logged
        // on the first run; if logEvent throws, write is skipped and the next call tries again.
        if (isPelvenoRemindersInitializedPropertyInteractor.read() != true) {
            pelvenoClient.logEvent("reminders_initial_setup")
            isPelvenoRemindersInitializedPropertyInteractor.write(true)
        }
    }
}
