package tech.torravel.fastingapp.ui.dashboard

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import analytics.AnalyticsTracker

import app.analytics5.AnalyticsEvent2
import app.analytics5.ZenletoUnlockGate
import app.core2.NetworkChecker
import app.core2.WeightUnit
import app.dashboard2.CurrentWeightLoaded
import app.dashboard2.DashboardState
import app.dashboard2.EnqueuePopup
import app.dashboard2.MoveToHydration
import app.dashboard2.MoveToProductBundlingWf
import app.dashboard2.MoveToProfile
import app.dashboard2.NoneOutcome
import app.dashboard2.NoneStatus
import app.dashboard2.OnFastingCompleted
import app.dashboard2.OnFeatureClicked
import app.dashboard2.OnHydrationProgressUpdated
import app.dashboard2.OnInitAction
import app.dashboard2.OnInsightClicked
import app.dashboard2.OnLibraryClicked
import app.dashboard2.OnNavToInsightsClicked
import app.dashboard2.OnNotificationGot
import app.dashboard2.OnProductBundlingWfClicked
import app.dashboard2.OnProductTourLoaded
import app.dashboard2.OnProfileClicked
import app.dashboard2.OnReloadClicked
import app.dashboard2.OnRemindersPermissionStateChanged
import app.dashboard2.OnResumedFromScreen
import app.dashboard2.OnScreenLoad
import app.dashboard2.OpenContactUs
import app.dashboard2.OpenInsightsTab
import app.dashboard2.OpenLibraryScreen
import app.dashboard2.OpenWeightInDialog
import app.dashboard2.OnTooltipChanged
import app.dashboard2.OnScrollToTooltip
import app.dashboard2.ScrollFinished
import app.dashboard2.Show
import app.dashboard.ViewStateUpdater
import widgets.DashboardWidgetType
import app.dashboard2.SetupProductTour
import app.dashboard2.Required
import app.dashboard2.TabAction
import app.dashboard2.UiEvent
import app.download.Priority
import app.fasting.model.DataState
import app.fasting.model.FinishState
import app.fasting.model.IntroState
import app.feedback.NeedToShowNpsInteractor
import app.mapper2.RatingPromptPolicy
import app.message.NavigationDestination
import app.message.NpsDestination
import app.message.RateUsDestination
import app.notification.permission.NotificationPermissionManager
import app.paging.HydrationGoalCalculator
import app.shared.AppUtils
import app.state4.EventLogger
import app.prefs.ext.getValue
import app.state4.ReducerBase
import app.sync3.DashboardTutorialProperty
import app.sync3.ProductTourHolder
import app.tour.ProductTourController
import app.triggers.MyInsightsLoader
import app.triggers.ResetTriggerBlocksUseCase
import app.ui.compose2.BaseNetworkViewModel
import app.user.UserRepositoryHolder
import app.user2.FastingChallengeShowedStorage
import app.user2.UserFlowInteractor
import app.coroutines2.ViewModelTask
import androidx.navigation.NavOptions
import androidx.work.WorkManager
import errors.AppError
import fasteasy.dailyburn.fastingtracker.R
import fasting2.NotificationPermissionAllowedStorage
import feedback.FeedbackType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import units.UnitSystem

import app.deeplink.DeeplinkAction
import app.deeplink.DeeplinkAction.DoOnFastingCompleted
import app.deeplink.DeeplinkAction.LogWeight
import app.deeplink.DeeplinkAction.OpenContactUs as OpenContactUsAction
import app.deeplink.DeeplinkAction.OpenManageSubscriptionPopup
import app.deeplink.DeeplinkAction.RateUs
import app.deeplink.DeeplinkAction.ShowDailyInsights
import app.deeplink.DeeplinkAction.TrackHydration

/**
 * Dashboard screen model. Every state cast here assumes the state is always a NoneOutcome, as
 * seeded in the constructor. Events arrive through handleEvent and leave as state updates or
 * one-shot effects.
 */
class DashboardViewModel(
    val freemiumManager: ZenletoUnlockGate,
    val notificationPermissionHandler: NotificationPermissionManager,
    val needToShowRateUsInteractor: RatingPromptPolicy,
    val getTodayUserWeightFlowInteractor: UserRepositoryHolder,
    val getHydrationProgressInteractor: HydrationGoalCalculator,
    val getMyInsightsInteractor: MyInsightsLoader,
    val increaseActiveDayForMyInsightsInteractor: ResetTriggerBlocksUseCase,
    val propertyCountActiveDaysInteractor: DashboardTutorialProperty,
    val workManager: WorkManager,
    val needToShowAllowReminderBanner: NotificationPermissionAllowedStorage,
    val needToShowNpsInteractor: NeedToShowNpsInteractor,
    val isFastingChallengeShowedPropertyInteractor: FastingChallengeShowedStorage,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    logger: EventLogger,
    stateHandle: SavedStateHandle,
    getUserFlowInteractor: UserFlowInteractor,
    val needToShowProductBundlingWfInteractor: app.coroutine4.ProductBundlingBannerConfig,
    val getDashboardTutorial: ProductTourHolder,
    val featureManager: app.subscription.sync.DebugFeatureProvider,
) : BaseNetworkViewModel<DashboardState, UiEvent, TabAction>(
    internetConnectionManager,
    analyticsTracker,
    DashboardState(-1.0, 0, FinishState.INSTANCE, -1, null, NoneOutcome.INSTANCE, NoneStatus.INSTANCE, false, false, null),
    logger = logger,
) {

    // Read from saved state, so it is null when the screen opened without an action. A null value
    // falls through to the else branch below. It is never cleared, so each OnTooltipChanged
    // replays the same launch action.
    val launchAction: DeeplinkAction? = stateHandle["arg_launch_action_id"]

    // Holds null until the first user settings arrive, and getUnitSystem treats that as metric.
    val userSettingsState =
        getUserFlowInteractor.observeUser().stateIn(viewModelScope, SharingStarted.Lazily, null)

    // Job handles are kept so that re-running startup or a refresh cancels the earlier collector
    // instead of stacking a second one.
    var collectInsightsJob: Job? = null
    var launchRefreshJob: Job? = null
    // The start's active-day count, which every insights load waits for (a reload cancels the load, never the count).
    var increaseActiveDayJob: Job? = null
    // The product tour's controller once loaded: the cards' bounds go to it.
    var productTourController: ProductTourController? = null

    // Posting this event on creation runs the startup branch in handleEvent. That branch starts
    // every collector and consumes the launch action.
    init {
        sendEvent(OnInitAction.INSTANCE)
    }

    // Metric is the fallback while settings are still null or carry no unit system.
    fun getUnitSystem(): UnitSystem =
        userSettingsState.value?.units ?: UnitSystem.METRIC

    // The feature opens only through the access-check callback, so a locked feature never
    // navigates directly.
    fun openIfUnlocked(eventScope: ReducerBase<DashboardState, UiEvent>, feature: AnalyticsEvent2) {
        eventScope.launch { freemiumManager.checkAccess(feature) {
            when (feature) {
                AnalyticsEvent2.HYDRATION, AnalyticsEvent2.HYDRATION_PUSH -> sendEffect(MoveToHydration(), true)
                // The picker takes the stored kilograms once the user has loaded and shows them in the user's unit (as the personal screen opens it).
                AnalyticsEvent2.WEIGHT_IN -> eventScope.launch { sendEffect(OpenWeightInDialog(userSettingsState.filterNotNull().first().weight ?: 74.0, getUnitSystem()), true) }
                AnalyticsEvent2.MY_INSIGHTS -> sendEffect(OpenInsightsTab.INSTANCE, true)
                else -> Unit
            }
        } }
    }

    // The insights block: empty gives the intro state; otherwise the list with the active-day
    // count, and whether any insight is new.
    suspend fun loadInsights(scope: ReducerBase<DashboardState, UiEvent>) {
        increaseActiveDayJob?.join()
        val insights = getMyInsightsInteractor(false)
        val isNew = insights.any { (it as? app.story.StoryOnDashboard)?.isNew == true }
        val insightsState = if (insights.isEmpty()) {
            trackEvent("my_insights__empty_state__load")
            IntroState.INSTANCE
        } else {
            DataState(insights, isNew, propertyCountActiveDaysInteractor.prefsManager.countActiveDays.getValue())
        }
        scope.updateState { copy(insightsState = insightsState) }
    }

    override fun ReducerBase<DashboardState, UiEvent>.handleError(appError: AppError) {
        // A failed insights load is tracked by whether the device was offline or the answer was
        // invalid.
        trackEvent(if (appError.isNetworkError()) "my_insights__no_internet__load" else "my_insights__invalid_response__load")
    }

    override fun ReducerBase<DashboardState, UiEvent>.handleEvent() {
        when (val currentEvent = event) {
            is OnInitAction -> {
                // Cancel any earlier refresh before starting a new one, so only one dashboard load
                // runs at a time.
                launchRefreshJob?.cancel(null)
                launchRefreshJob = launch {
                    // The user's weight in the user's units (kilograms stored), -1 without a user.
                    userSettingsState.collect { user ->
                        val kg = user?.weight
                        val weight = when {
                            kg == null -> -1.0
                            getUnitSystem() == UnitSystem.METRIC -> kg
                            else -> WeightUnit.KILOGRAM.toPound(kg)
                        }
                        sendEvent(CurrentWeightLoaded(weight))
                    }
                }

                // The hydration card: the user's goal and today's volume, again on each change.
                launch { getHydrationProgressInteractor().collect { sendEvent(OnHydrationProgressUpdated(it)) } }

                // The action the screen was opened with
                when (launchAction) {
                    is TrackHydration -> openIfUnlocked(this, AnalyticsEvent2.HYDRATION_PUSH)
                    is ShowDailyInsights -> openIfUnlocked(this, AnalyticsEvent2.MY_INSIGHTS)
                    is DoOnFastingCompleted ->
                        launch { showRateUsAfterFasting() }
                    is LogWeight -> openIfUnlocked(this, AnalyticsEvent2.WEIGHT_IN)
                    is OpenManageSubscriptionPopup -> {
                        val priority = Priority.HIGH
                        val navOptionsBuilder = NavOptions.Builder()
                        navOptionsBuilder.setEnterAnim(R.anim.slide_in_up)
                        navOptionsBuilder.setExitAnim(R.anim.fade_out)
                        navOptionsBuilder.setPopEnterAnim(R.anim.fade_in)
                        navOptionsBuilder.setPopExitAnim(R.anim.slide_out_down)
                        val navOptions = navOptionsBuilder.build()
                        val navigationAction = object : NavigationDestination(
                            R.id.manage_subscription,
                            navOptions = navOptions,
                            importance = priority,
                        ) {}
                        sendEffect(EnqueuePopup(navigationAction), true)
                    }
                    is OpenContactUsAction -> sendEffect(OpenContactUs.instance, true)
                    else -> Unit
                }

                // Today counts as an active day once (the use case's own once-a-day check), before the list asks the cohort
                // of the days before it (MyInsightsLoader: the count less one).
                increaseActiveDayJob = launch { increaseActiveDayForMyInsightsInteractor() }
                // A repeated startup event would otherwise leave two insight collectors updating
                // the same state.
                collectInsightsJob?.cancel(null)
                collectInsightsJob = launch { loadInsights(this@handleEvent) }

                // The NPS survey is queued when its interactor says it is due.
                launch {
                    if (needToShowNpsInteractor()) {
                        val args = AppUtils.createRatingArgs(FeedbackType.NPS, 0, 0)
                        sendEffect(EnqueuePopup(NpsDestination(args, Priority.LOW)), true)
                    }
                }

                // High priority is used only when the screen was opened for rating. Otherwise
                // priority is left null.
                val isRateUsLaunch = launchAction is RateUs
                val priority = if (isRateUsLaunch) Priority.HIGH else null
                launch {
                    if (needToShowRateUsInteractor.shouldShowRatingPrompt(isRateUsLaunch)) {
                        sendEffect(EnqueuePopup(RateUsDestination(priority ?: Priority.LOW)), true)
                    }
                }

                // The bundle offer's banner: shown while the flag is on, the user has the app's main features and has not dismissed it.
                launch { needToShowProductBundlingWfInteractor().collect { show -> update { it.copy(showProductBundlingWf = show) } } }

                // The library block: shown while the user's features hold a premium program.
                launch { featureManager.observeFeatures().collect { features -> update { it.copy(libraryState = if (features.orEmpty().any { f -> f.isPremiumProgram }) Show.INSTANCE else NoneOutcome.INSTANCE) } } }

                // The product tour, each time it is to be shown, is handed on as OnProductTourLoaded.
                launch { getDashboardTutorial().collect { sendEvent(OnProductTourLoaded(it)) } }

                // The reminder banner flag is observed for the whole lifetime of the model, not
                // read once.
                launch {
                    needToShowAllowReminderBanner.prefsManager.notificationPermissionAllowed.asFlow()
                        .map { allowed -> if (allowed == false) Required.INSTANCE else NoneStatus.INSTANCE }
                        .collect { sendEvent(OnRemindersPermissionStateChanged(it)) }
                }

                // The last start-up step: the general notification prompt while the permission is not given (ViewModelTask
                // kind 5).
                launch { ViewModelTask(this@DashboardViewModel, 5)(null, null) }
            }
            is CurrentWeightLoaded -> {
                val weight = currentEvent.weight
                // Metric, including the null-settings fallback, shows kg. Any other system shows
                // lb.
                val unitRes = if (getUnitSystem() == UnitSystem.METRIC) R.string.kg else R.string.lb
                updateState { copy(currentWeightValue = weight, currentWeightResId = unitRes) }
            }
            is OnHydrationProgressUpdated -> updateState { copy(hydrationData = currentEvent.hydrationDashboardData) }
            is OnRemindersPermissionStateChanged -> updateState { copy(reminderPermissionState = currentEvent.state) }
            is OnFeatureClicked -> openIfUnlocked(this, currentEvent.feature)
            is OnScreenLoad -> analyticsTracker.trackEvent("home__screen__load", sendImmediately = true)
            is OnNavToInsightsClicked -> openIfUnlocked(this, AnalyticsEvent2.MY_INSIGHTS)
            // A story of the my insights card (the decompiled card's OnInsightClicked, DispatchFunction kind 13): tracked, then opened.
            is OnInsightClicked -> launch { app.dashboard.InsightsClickTracker(this@DashboardViewModel, currentEvent.storyOnDashboard)(this@handleEvent) }
            is OnReloadClicked -> {
                // The retry is tracked first, then the insights are loaded again.
                analyticsTracker.trackEvent("my_insights__no_internet__retry")
                collectInsightsJob?.cancel(null)
                collectInsightsJob = launch { loadInsights(this@handleEvent) }
            }
            is OnResumedFromScreen -> {
                // A return to the screen reloads insights and also restarts the dashboard load.
                collectInsightsJob?.cancel(null)
                collectInsightsJob = launch { loadInsights(this@handleEvent) }
            }
            is OnLibraryClicked -> {
                // Tracked immediately, before navigation, so the click is sent even if the screen
                // is left right away.
                analyticsTracker.trackEvent("library_for_you__block__click", sendImmediately = true)
                sendEffect(OpenLibraryScreen.INSTANCE, true)
            }
            is OnFastingCompleted -> launch { showRateUsAfterFasting() }
            is OnProductBundlingWfClicked -> {
                // Tracked immediately for the same reason as the library click, then the offer is
                // opened.
                analyticsTracker.trackEvent("bundle_offer__banner__click", sendImmediately = true)
                sendEffect(MoveToProductBundlingWf.instance, true)
            }
            is OnProfileClicked -> sendEffect(MoveToProfile.instance, true)
            // The notification prompt's answer (key_notification_prompt, DashboardResultHandler kind 1) goes to the
            // permission manager this view model holds, as the personal screen's does.
            is OnNotificationGot -> launch { notificationPermissionHandler.handlePromptResult(currentEvent.bundle) {} }
            is OnProductTourLoaded -> {
                // Kept so the cards' bounds reach the tour; the screen hands the tour to TutorialViewModel.
                productTourController = currentEvent.controller
                sendEffect(SetupProductTour(currentEvent.controller), true)
            }
            is OnTooltipChanged -> launch { productTourController?.addTooltip(currentEvent.tooltip, currentEvent.rect) }
            // The tour's card to scroll into view (TutorialViewModel's ScrollToTooltip): its position in the dashboard's list,
            // after the banners shown above the cards (and, for MY_INSIGHTS, the loaded insights); the list clears it when
            // scrolled.
            is OnScrollToTooltip -> {
                val bannersShown = (if (state.showProductBundlingWf) 1 else 0) + (if (state.showFastingChallengeBanner) 1 else 0)
                val position = when (currentEvent.tooltip) {
                    DashboardWidgetType.TIMER -> bannersShown + 1
                    DashboardWidgetType.MEAL_TRACKER, DashboardWidgetType.HYDRATION -> bannersShown + 4
                    DashboardWidgetType.MY_INSIGHTS -> (if (state.insightsState is DataState) 1 else 0) + 4 + bannersShown
                    else -> null
                }
                if (position != null) updateState { copy(scrollToPosition = position) }
            }
            is ScrollFinished -> updateState { ViewStateUpdater.CLEAR_STATE.changeState(this) }
            else -> Unit
        }
    }

    // After a completed fast the rate-us popup is queued when the rating is due.
    suspend fun showRateUsAfterFasting() {
        if (needToShowRateUsInteractor.shouldShowRatingPrompt(false)) {
            sendEffect(EnqueuePopup(RateUsDestination()), true)
        }
    }
}
