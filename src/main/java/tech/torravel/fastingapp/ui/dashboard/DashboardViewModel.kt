package tech.torravel.fastingapp.ui.dashboard

import androidx.lifecycle.SavedStateHandle

import analytics.AnalyticsTracker

import app.datastore.FlowSource
import app.loadingscreen.ViewModelActionLambda

import app.coroutine4.AvailabilityCollector
import bundling.GetFlowNeedToShowProductBundlingWfInteractor

import app.dispatch2.DispatchFunction

import coach.CompleteCurrentInAppCoachPromptInteractor
import coach.GetCurrentInAppCoachPromptFlowInteractor

import contract.DashboardEvent
import app.dashboard2.DashboardState
import contract.Navigate
import contract.NavigateToContactUs
import app.dashboard2.NoneOutcome
import app.dashboard2.NoneStatus
import app.dashboard2.OnAllowRemindersClicked
import contract.OnBundleOfferBannerClicked
import app.dashboard2.OnFastingCompleted
import app.dashboard2.OnInsightClicked
import contract.OnInsightsReload
import contract.OnInsightsRetryClicked
import contract.OnLibraryForYouClicked
import contract.OnLockedFeatureClicked
import app.dashboard2.OnNavToInsightsClicked
import app.dashboard2.OnNewTriggerGot
import app.dashboard2.OnProfileClicked
import app.dashboard2.OnPromptActionClicked
import contract.OnRefresh
import app.dashboard2.OnReloadClicked
import contract.OnResultReceived
import contract.OnScreenLoaded
import app.dashboard2.OnScrollToTooltip
import app.dashboard2.OnTooltipChanged
import contract.OnTooltipClicked
import contract.OnTooltipTargetPositioned
import contract.OnUpdateRequested
import contract.OnUserDataChanged
import contract.OpenBundleOffer
import contract.OpenCourse
import contract.OpenLibrary
import contract.OpenNewTrigger
import contract.StartProductTour
import contract.UiEvent
import contract.UiEventEffect

import courses.GetCourseByIdInteractor

import kotlinx.coroutines.Job

import errors.AppError

import fasteasy.dailyburn.fastingtracker.R

import features.FeatureAvailabilityManager

import app.flow.transform.Flow2

import app.analytics5.AnalyticsEvent2
import app.analytics5.ZenletoUnlockGate

import kotlinx.coroutines.flow.SharingStarted

import app.paging.HydrationGoalCalculator

import app.sync3.DashboardTutorialProperty
import app.triggers.InsightsSourceCount
import app.triggers.MyInsightsLoader
import app.triggers.ResetTriggerBlocksUseCase
import app.triggers.TriggerBlockRepositoryHolder4

import jobs.ViewModelJob
import app.coroutines2.ViewModelTask

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import androidx.room.CoroutinesRoom

import mvi.CollectAction
import app.state4.ReducerBase
import app.state4.EventLogger

import widget.e0_2

import navigation.NavigationAction
import app.download.Priority

import app.core2.NetworkChecker

import app.feedback.NeedToShowNpsInteractor

import onboarding.ActiveOnboardingState
import app.fasting.model.FinishState
import onboarding.PendingOnboardingState

import app.notification.permission.NotificationPermissionManager

import app.tour.ProductTourController

import androidx.work.WorkManager

import queries.QueryCallable

import rateus.MappedFlow
import app.mapper2.RatingDueChecker
import app.mapper2.RatingPromptPolicy

import app.auth.ReducerLambda

import reminders.NeedToShowAllowReminderBannerInteractor

import tasks.CoachPromptCollector
import tasks.DashboardTask
import tasks.ErrorHandlerTask
import tasks.FastingChallengeCollector
import tasks.InsightsNavigation
import tasks.InsightsReloadTask
import tasks.InsightsRetryReducer
import tasks.ProductBundlingCollector
import tasks.ReadInsightsCollector
import tasks.StateReducers
import tasks.TourCleanupTask
import tasks.UnlockCallback
import tasks.WeightReducer

import app.deeplink.DeeplinkAction
import app.deeplink.DeeplinkAction.DoOnFastingCompleted
import app.deeplink.DeeplinkAction.LogWeight
import app.deeplink.DeeplinkAction.OpenContactUs
import app.deeplink.DeeplinkAction.OpenManageSubscriptionPopup
import app.deeplink.DeeplinkAction.RateUs
import app.deeplink.DeeplinkAction.ShowDailyInsights
import app.deeplink.DeeplinkAction.TrackHydration

import tutorial.GetDashboardTutorialInteractor
import tutorial.ShouldShowDashboardTutorialPropertyInteractor

import units.UnitSystem
import units.isMetric

import app.user2.BooleanCombinerContinuation
import app.user2.FastingChallengeShowedStorage
import app.user2.UserFlowFastingChallengeInteractor
import app.user2.UserFlowInteractor
import app.user.UserRepositoryHolder

import app.ui.compose2.BaseNetworkViewModel

import androidx.room.RoomSQLiteQuery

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
    val getReadInsightsIdInteractor: InsightsSourceCount,
    val increaseActiveDayForMyInsightsInteractor: ResetTriggerBlocksUseCase,
    val markAllNewTriggersAsOldInteractor: TriggerBlockRepositoryHolder4,
    val propertyCountActiveDaysInteractor: DashboardTutorialProperty,
    val getDashboardTutorial: GetDashboardTutorialInteractor,
    val needToShowRateUsForFirstFastingInteractor: RatingDueChecker,
    val workManager: WorkManager,
    val featureManager: FeatureAvailabilityManager,
    val needToShowAllowReminderBanner: NeedToShowAllowReminderBannerInteractor,
    val shouldShowDashboardTutorialPropertyInteractor: ShouldShowDashboardTutorialPropertyInteractor,
    val needToShowNpsInteractor: NeedToShowNpsInteractor,
    val isFastingChallengeShowedPropertyInteractor: FastingChallengeShowedStorage,
    val getCurrentInAppCoachPromptFlowInteractor: GetCurrentInAppCoachPromptFlowInteractor,
    val completeCurrentInAppCoachPromptInteractor: CompleteCurrentInAppCoachPromptInteractor,
    val getCourseByIdInteractor: GetCourseByIdInteractor,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    logger: EventLogger,
    stateHandle: SavedStateHandle,
    getUserFlowInteractor: UserFlowInteractor,
    needToShowProductBundlingWfInteractor: GetFlowNeedToShowProductBundlingWfInteractor,
    isFastingChallengeAvailableInteractor: UserFlowFastingChallengeInteractor,
) : BaseNetworkViewModel(
    internetConnectionManager,
    analyticsTracker,
    NoneOutcome(-1.0, 0, FinishState, -1, null, OnAllowRemindersClicked, DashboardState, false, false, null),
    logger = logger,
) {

    // Read from saved state, so it is null when the screen opened without an action. A null value
    // falls through to the else branch below. It is never cleared, so each OnTooltipChanged
    // replays the same launch action.
    val launchAction: DeeplinkAction? = stateHandle["arg_launch_action_id"]

    // Holds null until the first user settings arrive, and getUnitSystem treats that as metric.
    val userSettingsState =
        getUserFlowInteractor().stateIn(scope, SharingStarted.Lazily, null)

    // Starts as false, so the bundling collector sees "don't show" until all three sources have
    // emitted.
    val needToShowProductBundlingWfState = combine(
        needToShowProductBundlingWfInteractor.settings.storage.productBundlingFlag.observe(),
        FlowSource(needToShowProductBundlingWfInteractor.repository.observe(), 16, needToShowProductBundlingWfInteractor),
        AvailabilityCollector(needToShowProductBundlingWfInteractor, null),
    ).stateIn(scope, SharingStarted.Lazily, false)

    // Starts as false for the same reason: the challenge is hidden until both sources emit.
    val fastingChallengeState = combine(
        MappedFlow(isFastingChallengeAvailableInteractor.userFlowInteractor(), 5),
        MappedFlow(isFastingChallengeAvailableInteractor.settings.storage.fastingChallengeFlag.observe(), 6),
        BooleanCombinerContinuation(0, null),
    ).stateIn(scope, SharingStarted.Lazily, false)

    // Job handles are kept so that re-running startup or a refresh cancels the earlier collector
    // instead of stacking a second one.
    var collectInsightsJob: Job? = null
    var collectInAppCoachJob: Job? = null
    var productTourController: ProductTourController? = null
    var launchRefreshJob: Job? = null
    var pendingRatingExperimentOutcome = false

    // Posting this event on creation runs the startup branch in handleEvent. That branch starts
    // every collector and consumes the launch action.
    init {
        sendEvent(OnTooltipChanged)
    }

    suspend fun ReducerBase.openCurrentCourse() {
        // With no course id in the reminders permission state, nothing is opened and no effect is
        // sent.
        val courseId = (currentState() as NoneOutcome).remindersPermission?.courseId ?: return
        val course = getCourseByIdInteractor(courseId)
        sendEffect(OpenCourse(course), true)
    }

    // Metric is the fallback while settings are still null or carry no unit system.
    fun getUnitSystem(): UnitSystem =
        userSettingsState.value?.unitSystem ?: UnitSystem.METRIC

    // The feature opens only through the access-check callback, so a locked feature never
    // navigates directly.
    fun openIfUnlocked(eventScope: ReducerBase, feature: AnalyticsEvent2) {
        freemiumManager.checkAccess(feature, UnlockCallback(3, DispatchFunction(feature, this, eventScope, 14)))
    }

    override fun onCleared() {
        // The cast holds because the initial state and every reducer use NoneOutcome.
        val onboardingState = (stateFlow.value as NoneOutcome).onboardingState
        // A product tour that is still running has to be finished before the screen goes away
        if ((onboardingState is ActiveOnboardingState || onboardingState is PendingOnboardingState) &&
            productTourController != null
        ) {
            // This runs only when a tour was started through OnReloadClicked, which is the only
            // place productTourController is set. It is launched before super.onCleared() runs.
            scope.launch(block = TourCleanupTask(this, null))
        }
        super.onCleared()
    }

    override fun ReducerBase.handleError(appError: AppError) {
        // Errors are handled inside a launched job rather than synchronously in this callback.
        launchJob(block = ViewModelActionLambda(this@DashboardViewModel, appError, null, 15))
    }

    override fun ReducerBase.handleEvent() {
        when (val currentEvent = event as DashboardEvent) {
            is OnTooltipChanged -> {
                // Cancel any earlier refresh before starting a new one, so only one dashboard load
                // runs at a time.
                launchRefreshJob?.cancel(null)
                launchRefreshJob = launchJob(block = DashboardTask(this@DashboardViewModel, null, 4))
                scope.launch(
                    EmptyCoroutineContext,
                    block = FastingChallengeCollector(fastingChallengeState, false, null, this),
                )
                scope.launch(
                    EmptyCoroutineContext,
                    block = ProductBundlingCollector(
                        needToShowProductBundlingWfState,
                        false,
                        null,
                        this@DashboardViewModel,
                        this,
                    ),
                )

                // The action the screen was opened with
                when (launchAction) {
                    is TrackHydration -> openIfUnlocked(this, AnalyticsEvent2.HYDRATION_PUSH)
                    is ShowDailyInsights -> updateState(StateReducers.dailyInsights)
                    is DoOnFastingCompleted ->
                        launchJob(block = DashboardTask(this@DashboardViewModel, null, 1))
                    is LogWeight -> openIfUnlocked(this, AnalyticsEvent2.WEIGHT_IN)
                    is OpenManageSubscriptionPopup -> {
                        val priority = Priority.HIGH
                        val navOptionsBuilder = e0_2()
                        navOptionsBuilder.g = R.anim.slide_in_up
                        navOptionsBuilder.h = R.anim.fade_out
                        navOptionsBuilder.i = R.anim.fade_in
                        navOptionsBuilder.j = R.anim.slide_out_down
                        val navOptions = navOptionsBuilder.a()
                        val navigationAction = NavigationAction(
                            R.id.manage_subscription,
                            navOptions = navOptions,
                            priority = priority,
                        )
                        sendEffect(Navigate(navigationAction), true)
                    }
                    is OpenContactUs -> sendEffect(NavigateToContactUs, true)
                    else -> Unit
                }

                // A repeated startup event would otherwise leave two insight collectors updating
                // the same state.
                collectInsightsJob?.cancel(null)
                collectInsightsJob = launchJob(block = ViewModelActionLambda(this@DashboardViewModel, null, 14))

                val readInsightsDao = getReadInsightsIdInteractor.repository.database.readInsightsContentfulIdDao()
                // The query reads only the story ids of insights already marked as read.
                val query = RoomSQLiteQuery.acquire("SELECT stories_id FROM read_insights_contentful_id", 0)
                // This table list must name the table in the query above, so the flow re-queries
                // when that table changes.
                val tables = arrayOf("read_insights_contentful_id")
                // Emits the current read ids and then a new list after each change to the table.
                val readInsightsFlow = CoroutinesRoom.createFlow(readInsightsDao.database, false, tables, QueryCallable(readInsightsDao, 9, query))
                scope.launch(
                    EmptyCoroutineContext,
                    block = ReadInsightsCollector(
                        MappedFlow(readInsightsFlow, 10),
                        false,
                        null,
                        this@DashboardViewModel,
                        this,
                    ),
                )

                launchJob(block = DashboardTask(this@DashboardViewModel, null, 5))
                launchJob(block = DashboardTask(this@DashboardViewModel, null, 0))

                scope.launch(
                    EmptyCoroutineContext,
                    block = CoachPromptCollector(
                        getCurrentInAppCoachPromptFlowInteractor.repository.currentPrompt,
                        false,
                        null,
                        this,
                    ),
                )

                // High priority is used only when the screen was opened for rating. Otherwise
                // priority is left null.
                val isRateUsLaunch = launchAction is RateUs
                val priority = if (isRateUsLaunch) Priority.HIGH else null
                launchJob(block = ViewModelJob(this@DashboardViewModel, isRateUsLaunch, priority, null))

                val reminderBannerFlow = MappedFlow(
                    MappedFlow(Flow2(needToShowAllowReminderBanner.source.observe(), 26), 11),
                    12,
                )
                // The reminder banner flag is observed for the whole lifetime of the model, not
                // read once.
                launchCollect(CollectAction(2, null), reminderBannerFlow)

                // This is the last startup step and runs after every collector above has been
                // launched.
                launchJob(block = ViewModelTask(this@DashboardViewModel, null, 5))
            }
            is OnScrollToTooltip -> {
                val weight = currentEvent.weight
                // Metric, including the null-settings fallback, shows kg. Any other system shows
                // lb.
                val unitRes = if (getUnitSystem().isMetric(false)) R.string.kg else R.string.lb
                updateState(WeightReducer(weight, unitRes))
            }
            is OnUserDataChanged -> updateState(ReducerLambda(9, currentEvent.data))
            is NoneStatus -> updateState(ReducerLambda(11, currentEvent.tabAction))
            is OnReloadClicked -> {
                // Kept so onCleared can finish this tour if the screen is cleared while onboarding
                // is still active or pending.
                val controller = currentEvent.controller
                productTourController = controller
                sendEffect(StartProductTour(controller), true)
            }
            is OnNewTriggerGot -> sendEffect(OpenNewTrigger, true)
            is OnLockedFeatureClicked -> openIfUnlocked(this, currentEvent.feature)
            is OnScreenLoaded -> analyticsTracker.trackEvent("home__screen__load", sendImmediately = true)
            is OnResultReceived ->
                launchJob(block = ViewModelActionLambda(this@DashboardViewModel, currentEvent.bundle, null, 17))
            is OnInsightClicked -> freemiumManager.checkAccess(
                AnalyticsEvent2.MY_INSIGHTS,
                UnlockCallback(3, DispatchFunction(this@DashboardViewModel, this, currentEvent, 13)),
            )
            is OnNavToInsightsClicked -> freemiumManager.checkAccess(
                AnalyticsEvent2.MY_INSIGHTS,
                UnlockCallback(3, InsightsNavigation(this@DashboardViewModel, this, 0)),
            )
            is OnInsightsRetryClicked -> {
                // The retry is tracked first, then the same reload as OnInsightsReload runs.
                analyticsTracker.trackEvent("my_insights__no_internet__retry")
                launchJob(
                    block = ViewModelJob(true, this@DashboardViewModel, InsightsRetryReducer.instance, null),
                )
            }
            is OnInsightsReload -> launchJob(
                block = ViewModelJob(true, this@DashboardViewModel, InsightsRetryReducer.instance, null),
            )
            is OnRefresh -> {
                // Pull-to-refresh reloads insights and also restarts the dashboard load. The old
                // load is cancelled first, the same way startup does it.
                launchJob(block = InsightsReloadTask(this@DashboardViewModel, false, true, null))
                launchRefreshJob?.cancel(null)
                launchRefreshJob = launchJob(block = DashboardTask(this@DashboardViewModel, null, 4))
            }
            is OnPromptActionClicked -> updateState(StateReducers.promptActionClicked)
            is OnTooltipTargetPositioned -> launchJob(
                block = ViewModelActionLambda(
                    18,
                    currentEvent.target,
                    currentEvent.bounds,
                    null,
                    this@DashboardViewModel,
                ),
            )
            is OnTooltipClicked ->
                launchJob(block = ViewModelActionLambda(this@DashboardViewModel, currentEvent.target, null, 19))
            is OnLibraryForYouClicked -> {
                // Tracked immediately, before navigation, so the click is sent even if the screen
                // is left right away.
                analyticsTracker.trackEvent("library_for_you__block__click", sendImmediately = true)
                sendEffect(OpenLibrary, true)
            }
            is OnFastingCompleted -> launchJob(block = DashboardTask(this@DashboardViewModel, null, 1))
            is UiEvent -> sendEffect(UiEventEffect, true)
            is OnBundleOfferBannerClicked -> {
                // Tracked immediately for the same reason as the library click, then the offer is
                // opened.
                analyticsTracker.trackEvent("bundle_offer__banner__click", sendImmediately = true)
                sendEffect(OpenBundleOffer, true)
            }
            is OnUpdateRequested -> launchJob(block = DashboardTask(this@DashboardViewModel, null, 2))
            is OnProfileClicked -> launchWithErrorHandler(
                onError = ErrorHandlerTask(this@DashboardViewModel, null, 0),
                block = ViewModelActionLambda(currentEvent.action, this@DashboardViewModel, null, 16),
            )
            else -> Unit
        }
    }
}
