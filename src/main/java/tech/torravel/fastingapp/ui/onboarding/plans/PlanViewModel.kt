/*
 * Runs the onboarding plan flow by turning each screen event into PlanState updates, navigation
 * and dialog effects, persistence calls and analytics. Choosing a familiarity level saves it and
 * loads that level's recommended plans. Paging through those plans sets the selected plan and
 * first meal time, and the eating window and the final continue persist that plan. The same
 * reducer drives the intro video through Media3Controller and copies its position, buffer and
 * duration into state. Private fields carry values from one event to the next, so some events only
 * work after others have run.
 */
package tech.torravel.fastingapp.ui.onboarding.plans

import analytics.AnalyticsTracker
import android.net.ConnectivityManager
import app.ui.compose2.BaseNetworkViewModel
import flags.FlagWriter
import errors.reportNonFatal
import fasteasy.dailyburn.fastingtracker.R
import fastinglevel.FastedBefore
import app.familiarity.FastingFamiliarityLevel
import app.familiarity.FastingFamiliarityItem
import app.coroutines.FastingPlansQuery
import app.coroutines.DefaultPlansSeeder
import fastingplan.SelectFastingPlanInteractor
import fastingplan.UpdateFastingPlanInteractor
import java.time.LocalTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filterNotNull
import app.paging.LongPrefsStore
import app.state4.ReducerBase
import app.state4.EventLogger
import app.core2.NetworkChecker
import onboardingplan.GetRecommendedPlanBListInteractor
import onboardingplan.GetRecommendedPlanCListInteractor
import onboardingplan.SetNeedToShowOnBoardingPlanInteractor
import fasting.FastingPlan
import app.onboarding.ui2.PlaybackState
import planui.AllPlansRequested
import app.fasting.event.NavigateToNextScreen
import app.fasting.event.OnContinueButtonOnRecommendedPlanScreenClicked
import app.fasting.event.OnContinueButtonOnChoosePlanScreenClicked
import app.fasting.event.OnInAppCoachGetStartedClicked
import app.fasting.event.OnIntroVideoContinueButtonClicked
import app.fasting.event.OnIntroVideoBackPressed
import app.fasting.event.OnFlowFinished
import app.fasting.event.NavigateToNextScreenFromFastingFamiliarity
import app.fasting.event.ShowEatingWindowDialogue
import app.fasting.event.OnChangeStartFastingClicked
import app.fasting.event.OpenFastingProtocolScreen
import app.fasting.event.OnFastingProtocolClicked
import app.fasting.event.OnFastingFamiliarityLevelSelected
import app.fasting.event.OnFastingFamiliarityBackPressed
import app.fasting.event.OnInit
import app.fasting.event.OnTermsOfUseClicked
import app.fasting.event.EatingWindowChanged
import planui.MuteChanged
import app.fasting.event.OpenUrl
import app.fasting.event.OnCurrentPageError
import planui.PauseClicked
import app.fasting.event.OnUserLoaded
import app.fasting.event.ScreenEvent
import app.fasting.event.OnPlanChanged
import app.fasting.event.PlanState
import planui.PlayClicked
import app.fasting.event.OnIntroVideoPlayClicked
import planui.PlayerReady
import planui.PlayerReleased
import planui.ReplayClicked
import app.fasting.event.OnScreenPaused
import app.fasting.event.OnScreenResumed
import planui.SeekFinished
import planui.SeekStarted
import app.fasting.event.OnVideoProgressPercentChanged
import app.fasting.event.OnIntroVideoSkipButtonClicked
import planui.StepChanged
import app.fasting.event.OnVideoClicked
import app.fasting.event.OnVideoDurationChanged
import planui.VideoScreenShown
import player.Media3Controller
import app.fasting.event.ScreenEffect
import app.flags.Availability
import tech.torravel.fastingapp.data.remote_config.model.IntroVideoEntity
import app.debug.flags.InAppCoachConfig
import app.debug.flags.VideoIntro
import tracking.internalOnlyTargets
import app.sync3.DashboardTutorialProperty
import units.UnitSystem
import user.CalculateRecommendedDailyHydrationGoalInteractor
import app.user2.UserFlowInteractor
import user.UpdateUserInteractor
import app.meal3.User
import util.defaultMealTime
import measure.isMetricSystem

/**
 * The initial PlanState is built positionally: BEGINNER as the chosen level, one
 * FastingFamiliarityItem per level entry, default meal times for the eating window, METRIC units,
 * no plans, the INTRO playback state and empty strings for text fields. The last value comes from
 * casting the in-app coach option to Availability, so any other option type throws a
 * ClassCastException while the view model is being built.
 */
class PlanViewModel(
    private val initFastingPlansInteractor: DefaultPlansSeeder,
    private val updateUserInteractor: UpdateUserInteractor,
    private val getUserFlowInteractor: UserFlowInteractor,
    private val getRecommendedPlanBListInteractor: GetRecommendedPlanBListInteractor,
    private val getRecommendedPlanCListInteractor: GetRecommendedPlanCListInteractor,
    private val getAllFastingPlansFlowInteractor: FastingPlansQuery,
    private val setNeedToShowOnBoardingPlanInteractor: SetNeedToShowOnBoardingPlanInteractor,
    private val selectFastingPlanInteractor: SelectFastingPlanInteractor,
    private val updateFastingPlanInteractor: UpdateFastingPlanInteractor,
    private val shouldShowDashboardTutorialPropertyInteractor: DashboardTutorialProperty,
    private val calculateRecommendedDailyHydrationGoalInteractor: CalculateRecommendedDailyHydrationGoalInteractor,
    private val propertyFirstMealTimeInteractor: LongPrefsStore,
    private val propertyNeedToShowInAppCoachInteractor: FlagWriter<Boolean>,
    val videoIntro: VideoIntro,
    val media3Controller: Media3Controller,
    private val connectivityManager: ConnectivityManager,
    rcInAppCoach: InAppCoachConfig,
    dispatcher: CoroutineDispatcher,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    logger: EventLogger,
) : BaseNetworkViewModel<PlanState, ScreenEvent, ScreenEffect>(
    internetConnectionManager,
    analyticsTracker,
    PlanState(
        FastingFamiliarityLevel.BEGINNER,
        FastingFamiliarityLevel.entries.map {
            FastingFamiliarityItem(it)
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
        UnitSystem.METRIC,
        emptyList(),
        null,
        "",
        PlaybackState.INTRO,
        false,
        false,
        "",
        "",
        0.0f,
        0.0f,
        false,
        (rcInAppCoach.findOption() as Availability).isAvailable,
    ),
    dispatcher,
    logger,
) {

    // Set only when OnPlanChanged pages to a plan. EatingWindowChanged and the recommended-plan
    // continue both need it.
    private var selectedPlan: FastingPlan? = null
    // Assigned by the OnInit user collector and again on OnUserLoaded. Because it is lateinit,
    // reading it before either has run throws.
    private lateinit var userWeight: User
    // True only after selectFastingPlanInteractor has returned. The error handler of that launch
    // resets it to false.
    private var isPlanSaved = false
    // The latest eating start, written by level loading, plan paging and EatingWindowChanged.
    // OnUserLoaded requires it to be non-null.
    private var firstMealTime: LocalTime? = null

    // Holds the running level-selection job so that a new selection or a back press can cancel it.
    private var eventJob: Job? = null
    // Holds the OnInit job, which keeps running for as long as the user flow is collected.
    private var isFirstLaunch: Job? = null
    private var isFirstLaunchFlag = false

    init {
        // Dispatching OnInit at construction starts plan seeding and user observation before any
        // screen event arrives.
        sendEvent(OnInit.instance)
    }

    override fun ReducerBase<PlanState, ScreenEvent>.handleEvent() {
        when (val event = this.event) {
            is OnFastingFamiliarityLevelSelected -> {
                // Any earlier selection job is cancelled first, so a quick second tap cannot
                // finish loading the plans of the older level afterwards.
                val item = event.fastingFamiliarityItem
                eventJob?.cancel()
                eventJob = launch(
                    onError = { updateState { copy(fastingLevel = item.level) }; true },
                ) {
                    // saveFastingLevel starts its own job on the reducer scope and is not awaited.
                    // The user update and analytics therefore run alongside the plan loading, and
                    // navigation does not wait for them.
                    saveFastingLevel(this, item, item.level.fastedBefore)
                    loadRecommendedPlans(this, item)
                    // With the level's plans loaded the flow moves on (FamiliaritySelected in the screen's effect handler).
                    sendEffect(NavigateToNextScreenFromFastingFamiliarity(item.level), true)
                }
            }

            is OnFastingFamiliarityBackPressed -> {
                eventJob?.cancel()
                // Clearing planList means a later selection repopulates it from scratch.
                // OnPlanChanged indexes into this list, so paging while it is empty would throw.
                updateState { copy(planList = emptyList()) }
            }

            is AllPlansRequested -> launch {
                // Each request starts a new collector that never returns while the flow is active.
                // Every later emission replaces allPlans.
                getAllFastingPlansFlowInteractor.getFastingPlans().collect { plans ->
                    updateState { copy(allPlans = plans) }
                }
            }

            is OnUserLoaded -> {
                val user = event.user
                // Weight is taken as kilograms and converted for imperial users. For example, 70
                // kg / 0.45359236 ≈ 154.3, shown with the lb string. A null weight throws
                // IllegalArgumentException before anything is launched.
                val (unitRes, weight) = if (user.units.isMetricSystem(false)) {
                    R.string.kg to requireNotNull(user.weight)
                } else {
                    R.string.lb to requireNotNull(user.weight) / 0.45359236f
                }
                // This throws if no first meal time has been set yet by level loading, paging or
                // EatingWindowChanged.
                val time = requireNotNull(firstMealTime)
                val plan = event.fastingPlan
                // The last meal is the first meal plus the plan's eating window in hours.
                // LocalTime wraps past midnight, so 18:00 plus 8 gives 02:00.
                val lastMealTime = time.plusHours(plan.eatingWindow.toLong())
                launch {
                    userWeight = user
                    updateFastingPlanInteractor(plan, time, lastMealTime)
                    updateState { copy(targetWeightResId = unitRes, targetWeightValue = weight) }
                }
            }

            is EatingWindowChanged -> {
                // State is updated right away. The plan is persisted only when one is selected,
                // and otherwise the times live in state and firstMealTime alone.
                val first = event.eatingStartTime
                firstMealTime = first
                val last = event.eatingEndTime
                updateState { copy(eatingStartTime = first, eatingEndTime = last) }
                launch {
                    selectedPlan?.let { updateFastingPlanInteractor(it, first, last) }
                }
            }

            is OnChangeStartFastingClicked -> {
                analyticsTracker.trackEvent(
                    "internal_fasting_plan__edit_eating__click",
                    targets = internalOnlyTargets(),
                )
                // The dialog opens with the times currently held in state, so it shows whatever
                // the last paging or edit set.
                val curFirstMealTime = state.eatingStartTime
                val curFinalMealTime = state.eatingEndTime
                sendEffect(ShowEatingWindowDialogue(curFirstMealTime, curFinalMealTime), true)
            }

            is OnFastingProtocolClicked -> {
                analyticsTracker.trackEvent(
                    "internal_fasting_plan__edit_fasting__click",
                    targets = internalOnlyTargets(),
                )
                sendEffect(OpenFastingProtocolScreen.instance, true)
            }

            is OnContinueButtonOnRecommendedPlanScreenClicked -> {
                trackEvent("internal_get_ready__continue__click")
                // selectedPlan is checked inside the launch. A missing plan or a failed save lands
                // in onError, and navigation happens only after the select succeeds.
                launch(onError = { isPlanSaved = false; true }) {
                    selectFastingPlanInteractor(requireNotNull(selectedPlan))
                    isPlanSaved = true
                    sendEffect(NavigateToNextScreen.instance, true)
                }
            }

            // The intro video's continue and close (PlanVideoTrackJob): close reports the time watched;
            // both stop the player and move the flow on.
            is OnIntroVideoContinueButtonClicked, is OnIntroVideoBackPressed -> launch {
                if (event is OnIntroVideoBackPressed) {
                    // time_watched is sent in whole seconds, so a position of 45300 ms is reported
                    // as 45. The player is released before navigating, so its position is read
                    // first.
                    val entity = videoIntro.readJson() as IntroVideoEntity?
                    trackEvent("video_onb__close__click", mapOf("video_id" to entity?.videoId, "time_watched" to media3Controller.getCurrentPosition() / 1000))
                }
                media3Controller.release()
                sendEffect(NavigateToNextScreen.instance, true)
            }

            is OnContinueButtonOnChoosePlanScreenClicked, is OnInAppCoachGetStartedClicked -> sendEffect(NavigateToNextScreen.instance, true)

            // The flow is over (PlanViewModelTask): the plan onboarding is not shown again, and the dashboard that
            // opens next starts its product tour (the tutorial flag, which TutorialViewModel turns off once closed).
            is OnFlowFinished -> launch {
                setNeedToShowOnBoardingPlanInteractor(false)
                shouldShowDashboardTutorialPropertyInteractor.setShouldShow(true)
            }

            is OnInit -> {
                // Plan initialisation runs as NonCancellable so it completes even if the event
                // scope is cancelled; the user subscription stops with the scope. The collect never
                // returns while the flow is active, so userWeight keeps tracking the latest user.
                isFirstLaunch = launch {
                    withContext(NonCancellable) {
                        // The stored first meal time is read and passed into seeding. This
                        // finishes before the user flow starts being collected.
                        initFastingPlansInteractor.seedDefaultPlans(propertyFirstMealTimeInteractor.read())
                    }
                    getUserFlowInteractor.observeUser().filterNotNull().collect { user -> userWeight = user }
                }
            }

            is OnPlanChanged -> {
                val item = event.page
                // The page number indexes planList directly. A page outside the list throws
                // IndexOutOfBoundsException. apply records the plan as selectedPlan as a side
                // effect.
                val item2 = state.planList[item].plan
                    .apply { selectedPlan = this }

                // Only the start time is synced here. eatingEndTime in state keeps its earlier
                // value until the eating window is changed.
                firstMealTime = item2.eatingStartTime
                updateState { copy(selectedPlanIndex = item, eatingStartTime = item2.eatingStartTime) }
            }

            // The intro video's player (PlanViewModelTask, PlanVideoStateUpdater): readied on the main thread, given the
            // remote config's video when it names one, and handed to the screen's state with the video's preview.
            is VideoScreenShown -> launch {
                // Playback is started on the main thread. The remote config's video is then loaded
                // only when an entity exists, and the thumbnail falls back to an empty string.
                withContext(Dispatchers.Main) { media3Controller.playVideo() }
                val entity = videoIntro.readJson() as IntroVideoEntity?
                entity?.let { media3Controller.load(it.videoUrl) }
                updateState { copy(player = media3Controller.player, thumbnail = entity?.videoPreview ?: "") }
                updateVideoProgress(this)
            }

            is OnTermsOfUseClicked -> sendEffect(OpenUrl(event.link), true)

            is OnIntroVideoPlayClicked -> launch { media3Controller.setPlaying(true) }

            is OnIntroVideoSkipButtonClicked -> {
                // The skip is tracked and the flow moves on, but unlike the close path the player
                // is not released here.
                val entity = videoIntro.readJson() as IntroVideoEntity?
                trackEvent("video_onb__skip__click", mapOf("video_id" to entity?.videoId))
                sendEffect(NavigateToNextScreen.instance, true)
            }

            is PlayClicked -> launch { media3Controller.play() }

            is PauseClicked -> launch { media3Controller.pause() }

            is StepChanged -> {
                val step = event.step
                updateState { copy(playerState = step) }
            }

            is OnVideoClicked -> updateState { copy(areControlsVisible = !areControlsVisible) }

            is OnScreenResumed -> launch { media3Controller.play() }

            is OnScreenPaused -> launch { media3Controller.pause() }

            is ReplayClicked -> launch { media3Controller.seekTo(0f) }

            is OnVideoDurationChanged -> {
                // Positions arrive in milliseconds. For example, a position of 90000 with a
                // duration of 120000 shows "01:30" with progress 0.75, and the buffer is scaled
                // the same way.
                val position = event.currentDuration
                val bufferedPosition = event.bufferDuration
                val duration = event.duration
                updateState {
                    copy(
                        currentDuration = formatDuration(position / 1000),
                        videoPlayerProgress = position.toFloat() / duration,
                        videoPlayerBufferProgress = bufferedPosition.toFloat() / duration,
                    )
                }

                // The video has been played to its end
                if (position == duration && duration != 0L) {
                    val entity = videoIntro.readJson() as IntroVideoEntity?
                    trackEvent("video_onb__completed", mapOf("video_id" to entity?.videoId))
                    launch { media3Controller.pause() }
                }
            }

            is OnVideoProgressPercentChanged -> {
                val progress = event.progressPercent
                launch { media3Controller.seekTo(progress) }
            }

            is SeekStarted -> launch { media3Controller.pause() }

            is SeekFinished -> launch { media3Controller.play() }

            is PlayerReady -> launch { updateVideoProgress(this) }

            is PlayerReleased -> launch { media3Controller.release() }

            is MuteChanged -> {
                val isMuted = event.isMuted
                updateState { copy(isSoundMuted = isMuted) }
            }

            is OnCurrentPageError -> {
                val page = event.page
                // The page number goes into the exception message, and the whole state is attached
                // as text for diagnosis.
                reportNonFatal(RuntimeException("Choosing Plan Error: Page $page")) {
                    state.toString()
                }
            }
        }
    }

    private suspend fun loadRecommendedPlans(
        scope: ReducerBase<PlanState, ScreenEvent>,
        levelItem: FastingFamiliarityItem,
    ) {
        // The C list is the one used for recommendations. If no plan is marked default, first
        // throws NoSuchElementException, which reaches the caller's onError.
        val plans = getRecommendedPlanCListInteractor(levelItem.level)
        val plan = plans.first { it.isDefault }.plan
        firstMealTime = plan.eatingStartTime
        // The start time and the list are set in one update so the screen never shows a list
        // without a matching start time.
        scope.updateState { copy(eatingStartTime = plan.eatingStartTime, planList = plans) }
    }

    private suspend fun updateVideoProgress(
        scope: ReducerBase<PlanState, ScreenEvent>,
    ) {
        // Once playback has ended the update is skipped, so the values set by the last duration
        // event stay in place.
        if (media3Controller.isPlaybackEnded()) return

        val time: String = formatDuration(media3Controller.getCurrentPosition() / 1000)
        val progress: Float = media3Controller.getCurrentPosition().toFloat() / media3Controller.getDuration()
        scope.updateState { copy(currentDuration = time, videoPlayerProgress = progress) }
    }

    // Hours appear only when non-zero. 125 seconds gives "02:05", and 3725 seconds gives
    // "1:02:05".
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

    // Builds the two user properties, the level's analytics value and whether the user has fasted
    // before, in the form the API expects.
    private fun buildAnalyticsParams(fastingPlan: FastingFamiliarityItem): Map<String, String> {
        return mapOf(
            "fasting_level" to fastingPlan.level.analyticParam,
            "tried" to fastingPlan.level.fastedBefore.apiKey
        )
    }

    // Returns the launched job without joining it. Analytics properties are set only if the user
    // update returns without throwing.
    private fun saveFastingLevel(
        scope: ReducerBase<PlanState, ScreenEvent>,
        levelItem: FastingFamiliarityItem,
        fastedBefore: FastedBefore,
    ): Job = scope.launch {
        updateUserInteractor(levelItem.level, fastedBefore)
        analyticsTracker.setUserProperties(buildAnalyticsParams(levelItem))
    }
}
