package tech.torravel.fastingapp.ui.debug_mode

import app.notification.NotificationScheduler
import kotlinx.coroutines.Job
import androidx.lifecycle.viewModelScope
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
import zenleto.FlowRepository
import app.hydration2.WaterGoalCalculator
import app.feedback.DeleteLocalNpsDataInteractor
import app.feedback.GetCurrentActiveDayFlowInteractor
import app.feedback.GetPeriodInteractor
import app.feedback.IncreaseActiveDayInteractor
import debugmenu.collectActiveDay
import debugmenu.DebugMenuActions
import debugmenu.DebugMenuSyncCoroutine
import debugmenu.DebugNotificationsToggleCoroutine
import debugmenu.collectPeriod
import debugmenu.collectSelectedDateSteps
import debugmenu.CollectUserSettingsJob
import debugmenu.sendDebugMessage
import debugmenu.loadDayStats
import debugmenu.sendNotificationsCoroutine
import app.notification.strategy.BaseAction
import app.notifications.NotificationSettingsItem
import debugmenu.debugMenuTriggerUpdate
import debugmenu.generateDailyStepsCoroutine
import debugmenu.DebugMenuValueEmit
import debugmenu.DebugMenuDateUpdate
import app.prefs.ext.setValue
import debugmenu.debugMenuResetFlags
import debugmenu.CounterIncrementJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import debugmenu.debugMenuResetState
import debugmenu.DebugMenuPeriodRefresh
import debugmenu.LastActiveDayCheck
import debugmenu.shiftDayOffset
import app.zenleto.flow.ZenletoRepository
import app.legal.LegalAgreement
import app.debugmenu.prefs.DebugSettingsState
import app.debugmenu.prefs.PreferenceFlow
import app.debugmenu.prefs.PreferenceReader
import app.pedometer.util.today
import app.prefs2.CaloriesPreferences
import app.prefs2.DebugSettings
import app.viewmodel.DataSyncSection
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
import app.meal3.OnboardingFlow
import java.time.LocalDate
import java.util.Locale

class DebugMenuViewModel(
    getUserFlowInteractor: UserFlowInteractor,
    val signUpInteractor: SignUpUseCase,
    val deleteLocalPersonalDataInteractor: ResetUserDataInteractor,
    val debugPrefManager: DebugSettings,
    private val zenleto: FlowRepository,
    val prefManager: CaloriesPreferences,
    val analyticsTracker: AnalyticsTracker,
    val increaseActiveDayInteractor: IncreaseActiveDayInteractor,
    val deleteLocalNpsDataInteractor: DeleteLocalNpsDataInteractor,
    private val getCurrentActiveDayInteractor: GetCurrentActiveDayFlowInteractor,
    private val getPeriodInteractor: GetPeriodInteractor,
    private val calculateRecommendedDailyHydrationGoalInteractor: WaterGoalCalculator,
    val getDailyStepsByDateFlowInteractor: GetDailyStepsInteractor2,
    val setDailyStepsByDateInteractor: SaveDailyStepsInteractor,
    val fillStepsHistoryWithRandomInteractor: MealRepository,
    val getPlanOnboardingFlowInteractor: GetPlanOnboardingFlowInteractor,
    val notificationScheduler: NotificationScheduler,
    val debugNotificationsStrategyList: DebugNotificationsStrategyList,
    val acceptLicenceInteractor: FirstOpenTracker,
    val shouldShowDashboardTutorialPropertyInteractor: DashboardTutorialProperty,
    val logoutInteractor: AppStartupSyncInteractor,
    val remoteConfigSectionActionsDelegate: RemoteConfigSection,
    val legalSectionActionsDelegate: LegalAgreementGate,
    private val dataSyncSectionActionsDelegate: DataSyncSection,
) : BaseDebugMenuViewModel(), ZenletoSectionActions, NpsSectionActions, ActiveDaySectionActions,
    HydrationSectionActions, UserSectionActions, SubscriptionSectionActions, StepsSectionActions,
    PlanSectionActions, PersonalDataSectionActions, LicenceSectionActions, PromoSectionActions,
    TutorialSectionActions, DebugMenuActions, NotificationsSectionActions, LogoutSectionActions,
    WidgetSectionActions {

    // Holds the job from the latest startSyncIfIdle call. Nothing here clears it when the job
    // ends, so a finished job is told apart by isActive being false, not by null.
    var syncJob: Job? = null

    override val userState = getUserFlowInteractor.observeUser().stateIn(viewModelScope, SharingStarted.Eagerly, null)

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

    @JvmField val todayDateState = MutableStateFlow(today())

    @JvmField val dateAndCountState = MutableStateFlow(Pair(today(), 0))

    val isColorfulWidgetEnabled: SharedFlow<Boolean> = MutableSharedFlow<Boolean>().asSharedFlow()

    private val _promoWebFreeTrialType = MutableStateFlow("0")
    val promoWebFreeTrialType = _promoWebFreeTrialType.asStateFlow()

    val tempTask = prefManager.tempUser.asFlow()

    @JvmField val intState = MutableStateFlow(0)

    // Set by DebugStateCollector (kind 2) from the NPS period.
    @JvmField val stringState = MutableStateFlow("")

    private val _count = MutableStateFlow(0)
    val count = _count.asStateFlow()

    @JvmField val settingsState = MutableStateFlow(DebugSettingsState(0, false))

    // Filled by the debugmenu/* lambdas, collected by DebugMenuInitializer.
    val mutableRestartAfterResetEvent = MutableSharedFlow<Boolean>()
    val restartAfterResetEvent: SharedFlow<Boolean> = mutableRestartAfterResetEvent.asSharedFlow()
    val mutableRestartAfterLogoutEvent = MutableSharedFlow<Boolean>()
    val restartAfterLogoutEvent: SharedFlow<Boolean> = mutableRestartAfterLogoutEvent.asSharedFlow()
    val mutableShowNpsEvent = MutableSharedFlow<Boolean>()
    val showNpsEvent: SharedFlow<Boolean> = mutableShowNpsEvent.asSharedFlow()
    val mutableShowRateUsEvent = MutableSharedFlow<Boolean>()
    val showRateUsEvent: SharedFlow<Boolean> = mutableShowRateUsEvent.asSharedFlow()
    val mutableDebugMessageEvent = MutableSharedFlow<String>()
    val debugMessageEvent: SharedFlow<String> = mutableDebugMessageEvent.asSharedFlow()
    val mutableTakeScreenshotsEvent = MutableSharedFlow<Unit>()
    val takeScreenshotsEvent: SharedFlow<Unit> = mutableTakeScreenshotsEvent.asSharedFlow()
    val mutablePickStepsDateEvent = MutableSharedFlow<LocalDate>()
    val pickStepsDateEvent: SharedFlow<LocalDate> = mutablePickStepsDateEvent.asSharedFlow()
    val mutableAskDebugMessageEvent = MutableSharedFlow<OnboardingFlow>()
    val askDebugMessageEvent: SharedFlow<OnboardingFlow> = mutableAskDebugMessageEvent.asSharedFlow()
    val mutableDebugEventTextEvent = MutableSharedFlow<String>()
    val debugEventTextEvent: SharedFlow<String> = mutableDebugEventTextEvent.asSharedFlow()
    val mutableRestartNoticeEvent = MutableSharedFlow<String>()
    val restartNoticeEvent: SharedFlow<String> = mutableRestartNoticeEvent.asSharedFlow()
    // Collected by DebugMenuInitializer: the text to copy to the clipboard, the language to apply.
    val mutableCopyToClipboardEvent = MutableSharedFlow<String>()
    val copyToClipboardEvent: SharedFlow<String> = mutableCopyToClipboardEvent.asSharedFlow()
    val mutableChangeLanguageEvent = MutableSharedFlow<String>()
    val changeLanguageEvent: SharedFlow<String> = mutableChangeLanguageEvent.asSharedFlow()

    init {
        // Assigned before any collector below is launched, so work started from init already sees
        // this client name.
        debugPrefManager.clientName = "Default_Client"
        val context = kotlin.coroutines.EmptyCoroutineContext
        viewModelScope.launch(context, block = CollectUserSettingsJob(userState.filterNotNull(), false, this))
        observeActiveDayAndPeriod()
        val dateFlow = todayDateState.transformLatest(SelectedDateTransform(null, this, 23))
        viewModelScope.launch(context, block = { collectSelectedDateSteps(dateFlow, false, this@DebugMenuViewModel) })
    }

    // Starts a new sync job unless the previous one is still active.
    fun startSyncIfIdle() {
        val job = syncJob
        // A new job replaces the stored one only when none exists or its isActive is false. While it
        // is true, further calls are dropped rather than queued.
        if (job == null || !job.isActive) {
            syncJob = launch(block = DebugMenuSyncCoroutine(this, null))
        }
    }

    // The dialog's text reaches debugMessageEvent, which DebugMenuInitializer shows as a toast.
    fun onSendDebugMessage(message: String) {
        launch(block = { sendDebugMessage(this@DebugMenuViewModel, message) })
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
    override fun isLicenceAccepted(): Boolean = legalSectionActionsDelegate.isEnabled()

    override fun syncNow() {
        dataSyncSectionActionsDelegate.startSync()
    }

    override fun clearSyncData() {
        dataSyncSectionActionsDelegate.startPolling()
    }

    override fun uploadData() {
        dataSyncSectionActionsDelegate.startTimer()
    }

    // The Nothing return type means this never returns normally. A caller only gets control back
    // through an exception or cancellation, so code after the call does not run.
    override suspend fun observeRemoteConfig(query: String): Nothing =
        remoteConfigSectionActionsDelegate.fetchValue(query)

    override fun resetRemoteConfig() {
        remoteConfigSectionActionsDelegate.syncDefaults()
    }

    override fun downloadData() {
        dataSyncSectionActionsDelegate.startReminder()
    }

    override fun revokeLicence() {
        legalSectionActionsDelegate.reset()
    }

    override suspend fun acceptLicence() { legalSectionActionsDelegate.saveSettings() }

    // Read from the delegate on every access. No copy is kept here, so it always reflects the
    // delegate's current state.
    override val dataSyncState: StateFlow<*>
        get() = dataSyncSectionActionsDelegate.observeState()

    override fun setLicenceAccepted(accepted: Boolean) {
        legalSectionActionsDelegate.setEnabled(accepted)
    }

    override suspend fun checkLicence() { legalSectionActionsDelegate.loadSettings() }

    override fun resetSyncState() {
        dataSyncSectionActionsDelegate.onRefreshClicked()
    }

    override fun updateRemoteConfigValue(key: String, value: String) {
        remoteConfigSectionActionsDelegate.store(key, value)
    }


    // StepsItem's Date and Steps rows.
    fun getDateAndCount(): StateFlow<Pair<LocalDate, Int>> = dateAndCountState

    // StepsItem's add-steps buttons: the held count plus stepsToAdd is saved for the held date.
    fun addSteps(stepsToAdd: Int) {
        launch(block = { shiftDayOffset(this@DebugMenuViewModel, stepsToAdd) })
    }

    // StepsItem's Clear steps: 0 steps are saved for the date the Date row last showed.
    fun clearSteps(date: LocalDate?) {
        if (date != null) {
            launch(block = { loadDayStats(this@DebugMenuViewModel, date) })
        }
    }

    // ZenletoItem's Clear cached flow (the SwitchLambda kind 24 body): the stored flow and its
    // cached name are both dropped.
    fun clearCachedZenletoFlow() {
        (zenleto as ZenletoRepository).clearLocalFlow()
        debugPrefManager.cachedZenletoFlowName = null
    }

    // InAppMessagesItem's Copy: the text goes to copyToClipboardEvent, which DebugMenuInitializer
    // puts on the clipboard.
    fun copyToClipboard(text: String) {
        launch(block = { mutableCopyToClipboardEvent.emit(text) })
    }

    // LanguagesItem's buttons: the language goes to changeLanguageEvent, which DebugMenuInitializer
    // applies; Default goes back to the device language.
    fun setLanguage(language: String) {
        launch(block = { mutableChangeLanguageEvent.emit(language) })
    }

    fun resetLanguage() {
        setLanguage(Locale.getDefault().language)
    }

    // ZenletoItem's Load flow with name input: the exact flow ZenletoFlowLoader fetches in debug builds.
    fun getExactZenletoFlowName(): String? = debugPrefManager.exactFlowName

    fun updateExactZenletoFlow(name: String) {
        debugPrefManager.exactFlowName = name
    }

    // LegalDebugItem's calls go to the legal delegate (its DebugSettingsStore members: saveSettings
    // reads the agreement, loadSettings clears it, reset is the contact-us event, provideFlow the user).
    suspend fun loadSettings(): LegalAgreement = legalSectionActionsDelegate.saveSettings()

    fun isEnabled(): Boolean = legalSectionActionsDelegate.isEnabled()

    fun setEnabled(enabled: Boolean) {
        legalSectionActionsDelegate.setEnabled(enabled)
    }

    suspend fun clearLegalAgreement() {
        legalSectionActionsDelegate.loadSettings()
    }

    fun userFlow() = legalSectionActionsDelegate.provideFlow().filterNotNull()

    fun openContactUs() {
        legalSectionActionsDelegate.reset()
    }

    // NpsItem's Times presented (stringState, the NPS period) and its buttons (DebugMenuCommand
    // kinds 0 and 1).
    fun insightsStringFlow(): StateFlow<String> = stringState

    fun resetNpsState() {
        launch(true, null, block = { debugMenuResetState(this@DebugMenuViewModel) })
    }

    fun showTestNps() {
        launch(true, null, block = DebugMenuPeriodRefresh(this))
    }

    // AppUserActivityItem's Total active days (intState, the current active day); a change goes
    // through LastActiveDayCheck (the EventDispatchFunction else-branch).
    fun getTotalActiveDays(): StateFlow<Int> = intState

    fun updateTotalActiveDays(value: Int) {
        launch(false, null, block = LastActiveDayCheck(this, value))
    }

    // RemoteConfigItem's Show config (the delegate syncs, then its flow opens EditRemoteConfigActivity)
    // and its value reader.
    fun showRemoteConfig() {
        remoteConfigSectionActionsDelegate.syncDefaults()
    }

    suspend fun readRemoteConfigValue(key: String): String = remoteConfigSectionActionsDelegate.fetchValue(key)

    // RateUsItem's rows (the show count as text, and whether the answer was positive) and its
    // buttons (DebugMenuToggleCommand kinds 0 and 1).
    fun insightsPrefsStepsFlow(): Flow<String> = prefManager.rateUsShowCount.asFlow().map { it.toString() }

    fun insightsPrefsFlow(): Flow<Boolean> = prefManager.rateUsSuccessful.asFlow()

    fun resetRateUsState() {
        launch(true, null, block = { debugMenuResetFlags(this@DebugMenuViewModel) })
    }

    fun showTestRateUsDialog() {
        launch(true, null, block = CounterIncrementJob(this))
    }

    // InsightsItem's Enable draft switch (ReducerLambda kind 18 launches it safely).
    fun setDraftEnabled(enabled: Boolean) {
        launch(block = { prefManager.isEnableDraftForInsights.setValue(enabled) })
    }

    // StepsCommand's Pick date (the held date goes to pickStepsDateEvent) and Fill storage (random steps for
    // every day from fromDate through toDate: ActionRunner's generateHistory).
    fun pickDate() {
        launch(block = DebugMenuValueEmit(this))
    }

    // The date picker's pick (ShowDatePickerCoroutine) becomes the held date the Date and Steps rows read.
    fun updateDate(date: LocalDate) {
        launch(block = DebugMenuDateUpdate(this, date))
    }

    fun fillStorage(fromDate: LocalDate, toDate: LocalDate) {
        launch(block = { generateDailyStepsCoroutine(this@DebugMenuViewModel, fromDate, toDate) })
    }

    // AppUserActivityItem's Reset to default (ReferenceAction kind 17, onResetToDefaultUserActivity,
    // launches a reset block and a reload block, both declared nowhere): the active-day count goes
    // back to its default 0; getTotalActiveDays' collector shows the new value.
    fun resetTotalActiveDays() {
        launch(false, null, block = { getCurrentActiveDayInteractor.prefManager.currentActiveDay.setValue(0) })
    }

    // TakeScreenshotsItem's button: the Unit signal on takeScreenshotsEvent (DebugEventCollector's Unit kind
    // sends key_take_screenshots to the host fragment).
    fun takeScreenshots() {
        launch(block = { debugMenuTriggerUpdate(this@DebugMenuViewModel) })
    }

    // LegalPopupItem's Generate Push (DispatchFunction kind 17): the notifications whose boxes are
    // checked, by the same index, are shown now.
    fun generatePush(notifications: List<Any?>, settingsItem: NotificationSettingsItem) {
        val checkedIndices = settingsItem.checkBoxes.mapIndexedNotNull { index, checkBox ->
            if (checkBox.isChecked) index else null
        }
        @Suppress("UNCHECKED_CAST")
        val selected = (notifications as List<BaseAction>).filterIndexed { index, _ ->
            checkedIndices.contains(index)
        }
        launch(block = { sendNotificationsCoroutine(selected, this@DebugMenuViewModel) })
    }
    // Each call builds a new flow over the same preference. The key string must match the one the
    // value is written under, or the flow never sees it.
    fun cachedZenletoFlow(): Flow<String?> = (
        flow(
            PreferenceFlow(
                debugPrefManager.listenerRegistry,
                PreferenceReader(debugPrefManager, 2),
                "cached_zenleto_flow_name",
                null
            )
        )
    ).conflate().map { it as String? }

    // Called once from init. Nothing here cancels collectors from an earlier call, so a second
    // call sets up a second pair alongside the first.
    fun observeActiveDayAndPeriod() {
        val activeDayFlow = getCurrentActiveDayInteractor.prefManager.currentActiveDay.asFlow()
        val context = kotlin.coroutines.EmptyCoroutineContext
        viewModelScope.launch(context, block = { collectActiveDay(activeDayFlow, false, this@DebugMenuViewModel) })
        val periodFlow = getPeriodInteractor.prefManager.period.asFlow()
        viewModelScope.launch(context, block = { collectPeriod(periodFlow, false, this@DebugMenuViewModel) })
    }

    // The user features item (UserFeaturesItem): its sections read and write these debug flags.
    fun setLocalDebugFlag(enabled: Boolean) {
        debugPrefManager.debugUserFeaturesEnabled = enabled
    }

    fun enableProductTour(enabled: Boolean) {
        debugPrefManager.debugProductTourEnabled = enabled
    }

    fun enableLegalPopup(enabled: Boolean) {
        debugPrefManager.enableLegalPopup = enabled
    }

    fun toggleSkipOnboarding(enabled: Boolean) {
        launch(block = { prefManager.isSkipInternalOnboarding.setValue(enabled) })
    }

    fun getSavedNotificationStrategies(): List<String> = debugNotifications
}
