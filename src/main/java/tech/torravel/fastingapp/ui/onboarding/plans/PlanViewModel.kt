package tech.torravel.fastingapp.ui.onboarding.plans

import analytics.AnalyticsTracker
import android.net.ConnectivityManager
import app.ui.compose2.BaseNetworkViewModel
import coach.PropertyNeedToShowInAppCoachInteractor
import errors.reportNonFatal
import fasteasy.dailyburn.fastingtracker.R
import fastinglevel.FastedBefore
import fastinglevel.FastingLevel
import fastinglevel.FastingLevelItem
import fastingplan.GetAllFastingPlansFlowInteractor
import fastingplan.InitFastingPlansInteractor
import fastingplan.SelectFastingPlanInteractor
import fastingplan.UpdateFastingPlanInteractor
import java.time.LocalTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import mealtime.PropertyFirstMealTimeInteractor
import app.state4.ReducerBase
import app.state4.EventLogger
import app.core2.NetworkChecker
import onboardingplan.GetRecommendedPlanBListInteractor
import onboardingplan.GetRecommendedPlanCListInteractor
import onboardingplan.SetNeedToShowOnBoardingPlanInteractor
import fasting.FastingPlan
import planflow.PlanStep
import planui.AllPlansRequested
import planui.CloseVideo
import planui.ContinueClicked
import planui.EditEatingWindow
import planui.EditEatingWindowClicked
import planui.EditFastingWindow
import planui.EditFastingWindowClicked
import planui.FastingLevelSelected
import planui.FastingLevelSelectionCancelled
import planui.Init
import planui.LinkClicked
import planui.MealTimesChanged
import planui.MuteChanged
import planui.OpenLink
import planui.PageError
import planui.PauseClicked
import planui.PlanConfirmed
import planui.PlanEvent
import planui.PlanPageSelected
import app.fasting.event.PlanState
import planui.PlayClicked
import planui.PlayVideo
import planui.PlayerReady
import planui.PlayerReleased
import planui.ReplayClicked
import planui.ScreenPaused
import planui.ScreenResumed
import planui.SeekFinished
import planui.SeekStarted
import planui.SeekTo
import planui.SkipVideoClicked
import planui.StepChanged
import planui.VideoClicked
import planui.VideoProgressChanged
import planui.VideoScreenShown
import player.Media3Controller
import remoteconfig.InAppCoachProperty
import remoteconfig.VideoIntroProperty
import tracking.internalOnlyTargets
import tutorial.ShouldShowDashboardTutorialPropertyInteractor
import units.MeasurementSystem
import user.CalculateRecommendedDailyHydrationGoalInteractor
import app.user2.UserFlowInteractor
import user.UpdateUserInteractor
import app.meal3.User
import util.defaultMealTime
import util.isMetric

class PlanViewModel(
    private val initFastingPlansInteractor: InitFastingPlansInteractor,
    private val updateUserInteractor: UpdateUserInteractor,
    private val getUserFlowInteractor: UserFlowInteractor,
    private val getRecommendedPlanBListInteractor: GetRecommendedPlanBListInteractor,
    private val getRecommendedPlanCListInteractor: GetRecommendedPlanCListInteractor,
    private val getAllFastingPlansFlowInteractor: GetAllFastingPlansFlowInteractor,
    private val setNeedToShowOnBoardingPlanInteractor: SetNeedToShowOnBoardingPlanInteractor,
    private val selectFastingPlanInteractor: SelectFastingPlanInteractor,
    private val updateFastingPlanInteractor: UpdateFastingPlanInteractor,
    private val shouldShowDashboardTutorialPropertyInteractor: ShouldShowDashboardTutorialPropertyInteractor,
    private val calculateRecommendedDailyHydrationGoalInteractor: CalculateRecommendedDailyHydrationGoalInteractor,
    private val propertyFirstMealTimeInteractor: PropertyFirstMealTimeInteractor,
    private val propertyNeedToShowInAppCoachInteractor: PropertyNeedToShowInAppCoachInteractor,
    private val videoIntro: VideoIntroProperty,
    private val media3Controller: Media3Controller,
    private val connectivityManager: ConnectivityManager,
    rcInAppCoach: InAppCoachProperty,
    dispatcher: CoroutineDispatcher,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    logger: EventLogger,
) : BaseNetworkViewModel<PlanState, PlanEvent>(
    internetConnectionManager,
    analyticsTracker,
    PlanState(
        FastingLevel.BEGINNER,
        FastingLevel.entries.map {
            // One item per fasting level, in the order the enum declares them.
            FastingLevelItem(it)
        },
        0,
        0.0,
        16,
        8,
        defaultMealTime(),
        defaultMealTime(),
        0.0f,
        0,
        0,
        MeasurementSystem.METRIC,
        emptyList(),
        null,
        "",
        PlanStep.INTRO,
        false,
        false,
        "",
        "",
        0.0f,
        0.0f,
        false,
        rcInAppCoach.getValue().isAvailable,
    ),
    dispatcher,
    logger,
) {

    private var selectedPlan: FastingPlan? = null
    private lateinit var userWeight: User
    private var isPlanSaved = false
    private var firstMealTime: LocalTime? = null

    private var eventJob: Job? = null
    private var isFirstLaunch: Job? = null
    private var isFirstLaunchFlag = false

    init {
        sendEvent(Init)
    }

    override fun ReducerBase<PlanState, PlanEvent>.handleEvent() {
        when (val event = this.event) {
            is FastingLevelSelected -> {
                val item = event.levelItem
                // Cancels any earlier level selection still loading, so a slower older request
                // cannot overwrite the plans of the latest choice.
                eventJob?.cancel()
                eventJob = launch(
                    onError = { updateState { copy(fastingLevel = item.level) } },
                ) {
                    saveFastingLevel(this, item, item.level.fastedBefore)
                    loadRecommendedPlans(this, item)
                }
            }

            is FastingLevelSelectionCancelled -> {
                eventJob?.cancel()
                // Clearing the plans also makes any PlanPageSelected index out of range until a
                // level is chosen again.
                updateState { copy(plans = emptyList()) }
            }

            is AllPlansRequested -> launch {
                // Keeps collecting, so allPlans updates every time the stored plans change.
                getAllFastingPlansFlowInteractor().collect { plans ->
                    updateState { copy(allPlans = plans) }
                }
            }

            is PlanConfirmed -> {
                val user = event.user
                val (unitRes, weight) = if (isMetric(user.units, false)) {
                    R.string.kg to user.weightKg
                } else {
                    // Converts kilograms to pounds at 0.45359236 kg per lb, so 70 kg shows as
                    // about 154.3 lb.
                    R.string.lb to user.weightKg / 0.45359236f
                }
                // Throws unless a plan page was selected, meal times were changed or recommended
                // plans were loaded first, because only those steps set firstMealTime.
                val time = requireNotNull(firstMealTime)
                val plan = event.plan
                // The last meal is the first meal plus the eating window, so 12:00 with an 8-hour
                // window gives 20:00. LocalTime wraps past midnight, so 18:00 plus 8 hours gives
                // 02:00.
                val lastMealTime = time.plusHours(plan.eatingWindowHours.toLong())
                launch {
                    userWeight = user
                    updateFastingPlanInteractor(plan, time, lastMealTime)
                    updateState { copy(weightUnitRes = unitRes, weight = weight) }
                }
            }

            is MealTimesChanged -> {
                val first = event.firstMealTime
                firstMealTime = first
                val last = event.lastMealTime
                updateState { copy(firstMealTime = first, lastMealTime = last) }
                launch {
                    // Meal times always reach the state, but they are saved only once a plan has
                    // been selected.
                    selectedPlan?.let { updateFastingPlanInteractor(it, first, last) }
                }
            }

            is EditEatingWindowClicked -> {
                analyticsTracker.track(
                    "internal_fasting_plan__edit_eating__click",
                    targets = internalOnlyTargets(),
                )
                val curFirstMealTime = currentState().firstMealTime
                val curFinalMealTime = currentState().lastMealTime
                // The editor is opened with the meal times now in state, so it starts from the
                // current window.
                sendEffect(this, EditEatingWindow(curFirstMealTime, curFinalMealTime), true)
            }

            is EditFastingWindowClicked -> {
                analyticsTracker.track(
                    "internal_fasting_plan__edit_fasting__click",
                    targets = internalOnlyTargets(),
                )
                sendEffect(this, EditFastingWindow, true)
            }

            is ContinueClicked -> {
                trackEvent("internal_get_ready__continue__click")
                // Throws inside the job when no plan page was selected. onError then leaves
                // isPlanSaved false.
                launch(onError = { isPlanSaved = false }) {
                    selectFastingPlanInteractor(requireNotNull(selectedPlan))
                    isPlanSaved = true
                }
            }

            is Init -> {
                // Runs as NonCancellable so plan initialisation and the user subscription keep
                // going even if the event scope is cancelled. The collect never returns while the
                // flow is active, so userWeight keeps tracking the latest user.
                isFirstLaunch = launchJob(this, NonCancellable) {
                    initFastingPlansInteractor()
                    getUserFlowInteractor().collect { user -> userWeight = user }
                }
            }

            is PlanPageSelected -> {
                val item = event.index
                // The index must fall within the current plans. After
                // FastingLevelSelectionCancelled empties the list, any index throws.
                val item2 = currentState().plans[item].plan
                    .apply { selectedPlan = this }

                firstMealTime = item2.firstMealTime
                updateState { copy(selectedPlanIndex = item, firstMealTime = item2.firstMealTime) }
            }

            is VideoScreenShown -> launch { updateVideoProgress(this) }

            is LinkClicked -> sendEffect(this, OpenLink(event.url), true)

            is PlayVideo -> launch { media3Controller.setPlaying(true) }

            is SkipVideoClicked -> {
                val entity = videoIntro.getValueOrNull()
                trackEvent("video_onb__skip__click", mapOf("video_id" to entity?.id))
                sendEffect(this, CloseVideo, true)
            }

            is PlayClicked -> launch { media3Controller.play() }

            is PauseClicked -> launch { media3Controller.pause() }

            is StepChanged -> {
                val step = event.step
                updateState { copy(step = step) }
            }

            is VideoClicked -> updateState { copy(areControlsVisible = !areControlsVisible) }

            is ScreenResumed -> launch { media3Controller.play() }

            is ScreenPaused -> launch { media3Controller.pause() }

            is ReplayClicked -> launch { media3Controller.seekTo(0f) }

            is VideoProgressChanged -> {
                val position = event.position
                val bufferedPosition = event.bufferedPosition
                val duration = event.duration
                updateState {
                    copy(
                        videoTime = formatDuration(position / 1000),
                        videoProgress = position.toFloat() / duration,
                        bufferedProgress = bufferedPosition.toFloat() / duration,
                    )
                }

                // The video has been played to its end
                if (position == duration && duration != 0L) {
                    val entity = videoIntro.getValueOrNull()
                    trackEvent("video_onb__completed", mapOf("video_id" to entity?.id))
                    launch { media3Controller.pause() }
                }
            }

            is SeekTo -> {
                val progress = event.progress
                launch { media3Controller.seekTo(progress) }
            }

            is SeekStarted -> launch { media3Controller.pause() }

            is SeekFinished -> launch { media3Controller.play() }

            is PlayerReady -> launch { updateVideoProgress(this) }

            is PlayerReleased -> launch { media3Controller.release() }

            is MuteChanged -> {
                val isMuted = event.isMuted
                updateState { copy(isMuted = isMuted) }
            }

            is PageError -> {
                val page = event.page
                // The current state is attached to the report so the failing page can be looked
                // into without crashing.
                reportNonFatal(RuntimeException("Choosing Plan Error: Page $page")) {
                    currentState().toString()
                }
            }
        }
    }

    private suspend fun loadRecommendedPlans(
        scope: ReducerBase<PlanState, PlanEvent>,
        levelItem: FastingLevelItem,
    ) {
        val plans = getRecommendedPlanCListInteractor(levelItem.level)
        // Throws NoSuchElementException if the recommended list has no default entry. That error
        // reaches the onError handler of the calling job.
        val plan = plans.first { it.isDefault }.plan
        firstMealTime = plan.firstMealTime
        // firstMealTime is set in both the field and the state so PlanConfirmed can read it later
        // without going through state.
        scope.reduce { copy(firstMealTime = plan.firstMealTime, plans = plans) }
    }

    private suspend fun updateVideoProgress(
        scope: ReducerBase<PlanState, PlanEvent>,
    ) {
        // Once playback has ended, the last time and progress are kept rather than read again from
        // the player.
        if (media3Controller.isPlaybackEnded()) return

        val time: String = formatDuration(media3Controller.getCurrentPosition() / 1000)
        val progress: Float = media3Controller.getCurrentPosition().toFloat() / media3Controller.getDuration()
        scope.reduce { copy(videoTime = time, videoProgress = progress) }
    }

    // Shows minutes and seconds under an hour, and hours unpadded above that. For example, 75
    // gives "01:15" and 3725 gives "1:02:05".
    private fun formatDuration(seconds: Long): String {
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60
        return if (hours == 0L) {
            "%02d:%02d".format(minutes, remainingSeconds)
        } else {
            "%d:%02d:%02d".format(hours, minutes, remainingSeconds)
        }
    }

    private fun buildAnalyticsParams(fastingPlan: FastingLevelItem): Map<String, String> {
        return mapOf(
            "fasting_level" to fastingPlan.level.analyticParam,
            "tried" to fastingPlan.level.fastedBefore.apiKey
        )
    }

    private fun saveFastingLevel(
        scope: ReducerBase<PlanState, PlanEvent>,
        levelItem: FastingLevelItem,
        fastedBefore: FastedBefore,
    ): Job = launchJob(scope) {
        updateUserInteractor(levelItem.level, fastedBefore)
        analyticsTracker.setUserProperties(buildAnalyticsParams(levelItem))
    }
}
