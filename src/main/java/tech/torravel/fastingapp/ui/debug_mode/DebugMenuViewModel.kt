package tech.torravel.fastingapp.ui.debug_mode

import app.notification.NotificationScheduler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.SharingStarted
import analytics.AnalyticsTracker
import coroutine.GetPlanOnboardingFlowInteractor
import mb0.FlowRepository
import app.hydration2.WaterGoalCalculator
import app.feedback.DeleteLocalNpsDataInteractor
import app.feedback.GetCurrentActiveDayFlowInteractor
import app.feedback.GetPeriodInteractor
import na0.ScreenEvent
import app.mapper2.MappedFlow
import debugmenu.ActiveDayCollectorCoroutine
import debugmenu.DebugMenuActions
import debugmenu.DebugMenuSyncCoroutine
import debugmenu.DebugNotificationsToggleCoroutine
import debugmenu.PeriodCollectorCoroutine
import debugmenu.SelectedDateCollectorCoroutine
import debugmenu.UserCollectorCoroutine
import app.debugmenu.prefs.DebugSettingsState
import app.debugmenu.prefs.PreferenceFlow
import app.debugmenu.prefs.PreferenceReader
import app.pedometer.util.today
import app.prefs2.CaloriesPreferences
import app.prefs2.DebugSettings
import app.viewmodel.HydrationViewModel2
import app.viewmodel.LegalAgreementGate
import app.viewmodel.RemoteConfigSection
import app.loadingscreen.SelectedDateTransform
import app.session.FirstOpenTracker
import viewmodel.BaseDebugMenuViewModel
import app.debug.notifications.DebugNotificationsStrategyList
import kotlinx.coroutines.launch
import app.sync3.DashboardTutorialProperty
import app.user2.AppStartupSyncInteractor
import app.user2.GetDailyStepsInteractor2
import app.user2.UserFlowInteractor
import app.user2.MealRepository
import app.user2.ResetUserDataInteractor
import app.user2.SaveDailyStepsInteractor
import app.debugmenu2.ActiveDaySectionActions
import app.debugmenu2.HydrationSectionActions
import app.debugmenu2.NotificationsSectionActions
import app.debugmenu2.NpsSectionActions
import app.debugmenu2.PlanSectionActions
import app.debugmenu2.StepsSectionActions
import app.debugmenu2.ZenletoSectionActions
import app.debugmenu3.LicenceSectionActions
import app.debugmenu3.LogoutSectionActions
import app.debugmenu3.PersonalDataSectionActions
import app.debugmenu3.PromoSectionActions
import app.debugmenu3.SubscriptionSectionActions
import app.debugmenu3.TutorialSectionActions
import app.debugmenu3.UserSectionActions
import app.debugmenu3.WidgetSectionActions
import app.auth2.SignUpUseCase

class DebugMenuViewModel(
    getUserFlowInteractor: UserFlowInteractor,
    private val signUpInteractor: SignUpUseCase,
    private val deleteLocalPersonalDataInteractor: ResetUserDataInteractor,
    private val debugPrefManager: DebugSettings,
    private val zenleto: FlowRepository,
    private val prefManager: CaloriesPreferences,
    private val analyticsTracker: AnalyticsTracker,
    private val increaseActiveDayInteractor: ScreenEvent,
    private val deleteLocalNpsDataInteractor: DeleteLocalNpsDataInteractor,
    private val getCurrentActiveDayInteractor: GetCurrentActiveDayFlowInteractor,
    private val getPeriodInteractor: GetPeriodInteractor,
    private val calculateRecommendedDailyHydrationGoalInteractor: WaterGoalCalculator,
    private val getDailyStepsByDateFlowInteractor: GetDailyStepsInteractor2,
    private val setDailyStepsByDateInteractor: SaveDailyStepsInteractor,
    private val fillStepsHistoryWithRandomInteractor: MealRepository,
    private val getPlanOnboardingFlowInteractor: GetPlanOnboardingFlowInteractor,
    private val notificationScheduler: NotificationScheduler,
    private val debugNotificationsStrategyList: DebugNotificationsStrategyList,
    private val acceptLicenceInteractor: FirstOpenTracker,
    private val shouldShowDashboardTutorialPropertyInteractor: DashboardTutorialProperty,
    private val logoutInteractor: AppStartupSyncInteractor,
    private val remoteConfigSectionActionsDelegate: RemoteConfigSection,
    private val legalSectionActionsDelegate: LegalAgreementGate,
    private val dataSyncSectionActionsDelegate: HydrationViewModel2,
) : BaseDebugMenuViewModel(), ZenletoSectionActions, NpsSectionActions, ActiveDaySectionActions,
    HydrationSectionActions, UserSectionActions, SubscriptionSectionActions, StepsSectionActions,
    PlanSectionActions, PersonalDataSectionActions, LicenceSectionActions, PromoSectionActions,
    TutorialSectionActions, DebugMenuActions, NotificationsSectionActions, LogoutSectionActions,
    WidgetSectionActions {

    // Holds the job from the latest startSyncIfIdle call. Nothing here clears it when the job
    // ends, so a finished job is told apart by a() returning false, not by null.
    var syncJob: Job? = null

    override val userState = getUserFlowInteractor().stateIn(coroutineScope, SharingStarted.Eagerly, null)

    private val _isSubscribed: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val isSubscribed: SharedFlow<Boolean> = _isSubscribed.asSharedFlow()

    private val _subscriptionReset: MutableSharedFlow<Unit> = MutableSharedFlow()
    val subscriptionReset: SharedFlow<Unit> = _subscriptionReset.asSharedFlow()

    private val _subscriptionState: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val subscriptionState: SharedFlow<Boolean> = _subscriptionState.asSharedFlow()

    private val _notifyIntervals: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val notifyIntervals: SharedFlow<Boolean> = _notifyIntervals.asSharedFlow()

    private val _notificationsEnabled: MutableSharedFlow<Set<String>> = MutableSharedFlow()
    val notificationsEnabled: SharedFlow<Set<String>> = _notificationsEnabled.asSharedFlow()

    private val _warmUpTextEnabled: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val warmUpTextEnabled: SharedFlow<Boolean> = _warmUpTextEnabled.asSharedFlow()

    private val _appMinVersionEnabled: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val appMinVersionEnabled: SharedFlow<Boolean> = _appMinVersionEnabled.asSharedFlow()

    private val _userRecoveryEnabled: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val userRecoveryEnabled: SharedFlow<Boolean> = _userRecoveryEnabled.asSharedFlow()

    private val _isRunningYandexAtomicTest: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val isRunningYandexAtomicTest: SharedFlow<Boolean> = _isRunningYandexAtomicTest.asSharedFlow()

    private val _isRunningYandexAtomicStartTest: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val isRunningYandexAtomicStartTest: SharedFlow<Boolean> = _isRunningYandexAtomicStartTest.asSharedFlow()

    val selectedDate = MutableStateFlow(today())

    val dateAndCount = MutableStateFlow(Pair(today(), 0))

    val isColorfulWidgetEnabled: SharedFlow<Boolean> = p1_2(MutableSharedFlow<Boolean>())

    private val _promoWebFreeTrialType = MutableStateFlow("0")
    val promoWebFreeTrialType = _promoWebFreeTrialType.asStateFlow()

    val tempTask = MappedFlow(prefManager.tempTaskPreference.asFlow(), 21)

    val intState = prefManager.intStatePreference.asFlow()

    private val _count = MutableStateFlow(0)
    val count = _count.asStateFlow()

    val settingsState = MutableStateFlow(DebugSettingsState(0, false))

    init {
        // Assigned before any collector below is launched, so work started from init already sees
        // this client name.
        debugPrefManager.clientName = "Default_Client"
        val context = kotlin.coroutines.EmptyCoroutineContext
        coroutineScope.launch(context, block = UserCollectorCoroutine(userState.filterNotNull(), false, null, this))
        observeActiveDayAndPeriod()
        val dateFlow = selectedDate.transformLatest(SelectedDateTransform(null, this, 23))
        coroutineScope.launch(context, block = SelectedDateCollectorCoroutine(dateFlow, false, null, this))
    }

    // Starts a new sync job unless the previous one is still active.
    fun startSyncIfIdle() {
        val job = syncJob
        // A new job replaces the stored one only when none exists or a() returns false. While it
        // returns true, further calls are dropped rather than queued.
        if (job == null || !job.a()) {
            syncJob = launch(block = DebugMenuSyncCoroutine(this, null))
        }
    }

    // Stored as a set, so assigning a list with repeated names keeps each name once. Reading back
    // can return fewer entries than were written.
    var debugNotifications: List<String>
        get() = debugPrefManager.debugNotifications.toList()
        set(value) {
            debugPrefManager.debugNotifications = value.toSet()
        }

    fun setDebugNotificationsEnabled(enabled: Boolean) {
        // The preference is written before the coroutine is launched, so the toggle coroutine
        // reads the new value.
        debugPrefManager.isDebugNotificationsEnabled = enabled
        launch(block = DebugNotificationsToggleCoroutine(this, null))
    }

    // Asks the delegate's licenceState on each call rather than caching the answer.
    override fun isLicenceAccepted(): Boolean = legalSectionActionsDelegate.licenceState.isAccepted()

    override fun syncNow() {
        dataSyncSectionActionsDelegate.syncNow()
    }

    override fun clearSyncData() {
        dataSyncSectionActionsDelegate.clearSyncData()
    }

    override fun uploadData() {
        dataSyncSectionActionsDelegate.uploadData()
    }

    // The Nothing return type means this never returns normally. A caller only gets control back
    // through an exception or cancellation, so code after the call does not run.
    override suspend fun observeRemoteConfig(query: String): Nothing =
        remoteConfigSectionActionsDelegate.observeRemoteConfig(query)

    override fun resetRemoteConfig() {
        remoteConfigSectionActionsDelegate.resetRemoteConfig()
    }

    override fun downloadData() {
        dataSyncSectionActionsDelegate.downloadData()
    }

    override fun revokeLicence() {
        legalSectionActionsDelegate.revokeLicence()
    }

    override suspend fun acceptLicence() = legalSectionActionsDelegate.acceptLicence()

    // Read from the delegate on every access. No copy is kept here, so it always reflects the
    // delegate's current state.
    override val dataSyncState: StateFlow<*>
        get() = dataSyncSectionActionsDelegate.dataSyncState

    override fun setLicenceAccepted(accepted: Boolean) {
        legalSectionActionsDelegate.setLicenceAccepted(accepted)
    }

    override suspend fun checkLicence() = legalSectionActionsDelegate.licenceInteractor()

    override fun resetSyncState() {
        dataSyncSectionActionsDelegate.resetSyncState()
    }

    override fun updateRemoteConfigValue(key: String, value: String) {
        remoteConfigSectionActionsDelegate.updateRemoteConfigValue(key, value)
    }

    // Each call builds a new flow over the same preference. The key string must match the one the
    // value is written under, or the flow never sees it.
    fun cachedZenletoFlowName() = (
        flow(
            PreferenceFlow(
                debugPrefManager.preferences,
                PreferenceReader(debugPrefManager, 2),
                "cached_zenleto_flow_name",
                null
            )
        )
    ).conflate()

    // Called once from init. Nothing here cancels collectors from an earlier call, so a second
    // call sets up a second pair alongside the first.
    fun observeActiveDayAndPeriod() {
        val activeDayFlow = getCurrentActiveDayInteractor.prefManager.currentActiveDay.asFlow()
        val context = kotlin.coroutines.EmptyCoroutineContext
        coroutineScope.launch(context, block = ActiveDayCollectorCoroutine(activeDayFlow, false, null, this))
        val periodFlow = getPeriodInteractor.prefManager.period.asFlow()
        coroutineScope.launch(context, block = PeriodCollectorCoroutine(periodFlow, false, null, this))
    }
}
