/*
 * Builds the fasting timer screen's DataState from the observed fasting state and the most recent
 * fasting history record, and turns user events into effects such as dialogues, navigation and
 * stopping the fast. OnInit combines the state, history and treat-day flows into OnDateUpdated
 * events. Each OnDateUpdated is turned into a Bound through calculateRemainingMillis and toBound,
 * cached in fastingState, and rendered by buildState. Click handlers read only the cached
 * fastingState, so until a state has arrived those that need it do nothing.
 */
package tech.torravel.fastingapp.ui.dashboard.new_timer

import analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import app.ui.compose2.BaseNetworkViewModel
import app.bodystatus3.BodyStatus
import app.bodystatus.BodyStatusUi
import app.fasting.usecase.FastingFlowProvider
import app.fasting.usecase.FastingHistoryProvider
import app.fasting.usecase.FastingProgressCalculator
import app.fasting.usecase.NextFastingDateCalculator
import app.fasting.usecase.NextFastingTimeCalculator
import kotlinx.coroutines.CoroutineDispatcher
import common.toBound
import app.core2.GlucoseChartHelper
import app.core2.LiteralText
import app.core2.NetworkChecker
import datestyle.DateStyle
import app.sync4.DateUtils
import app.deeplink.DeeplinkAction
import formatting.formatDuration
import fasteasy.dailyburn.fastingtracker.R
import fasting.Fasting
import fasting.FastingState
import fasting.FastingStatus
import app.bodystatus3.BodyStatusLookup
import androidx.lifecycle.viewModelScope
import app.fasting.mvi.EatingWindowChanged
import app.fasting.mvi.FastingAction
import app.fasting.mvi.MoveToBodyStatus
import app.fasting.mvi.OnBodyStatusClicked
import app.fasting.mvi.OnChangeEatingWindowClicked
import app.fasting.mvi.OnChangeTimeClicked
import app.fasting.mvi.OnDateUpdated
import app.fasting.mvi.OnFeatureClicked
import app.fasting.mvi.OnInit
import app.fasting.mvi.OnStopFastingClicked
import app.fasting.mvi.OpenFeature
import app.fasting.mvi.QuasaBexStateUpdated
import app.fasting.mvi.ShowEatingWindowDialogue
import app.fasting.mvi.ShowStartFastingTimeDialogue
import app.fasting.mvi.StopFasting
import app.analytics5.ZenletoUnlockGate
import kotlinx.coroutines.flow.SharingStarted
import app.coroutines.InsertFastingSession
import app.coroutines.ObserveFastingState
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.state4.EventLogger
import app.state4.ReducerBase
import app.core2.ResourceText
import app.fasting.Bound
import app.fasting.mvi.FastingEvent
import app.fasting.mvi.DataState
import app.fasting.mvi.LinesInfo
import app.fasting.mvi.NoneState
import app.ui5.AppUtils
import app.pedometer.util.currentDateTime
import app.pedometer.util.currentTime
import app.pedometer.util.today
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The base view model starts from NoneState.INSTANCE, so the screen shows no data until the first
 * buildState result is pushed through updateState.
 */
class FastingTimerViewModel(
    private val freemiumManager: ZenletoUnlockGate,
    private val calculateEatingTimeInteractor: NextFastingTimeCalculator,
    private val calculateProgressEatingTimeInteractor: FastingProgressCalculator,
    private val getLastFastingRecordFlowInteractor: FastingHistoryProvider,
    private val getTreatDaysFlowInteractor: FastingFlowProvider,
    private val calculateStartNextFastingDateInteractor: NextFastingDateCalculator,
    private val updateFastingPlanInteractor: InsertFastingSession,
    private val shortTimeFormat: DateTimeFormatter,
    dispatcher: CoroutineDispatcher,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    stateHandle: SavedStateHandle,
    logger: EventLogger,
    getFastingStateInteractor: ObserveFastingState,
) : BaseNetworkViewModel<app.fasting.mvi.FastingState, FastingEvent, FastingAction>(
    internetConnectionManager,
    analyticsTracker,
    NoneState.INSTANCE,
    dispatcher,
    logger
) {

    /**
     * Null when the screen was opened without this argument; handleEvent only reacts when it is
     * DeeplinkAction.DoOnFastingCompleted.
     */
    private val launchActionId: DeeplinkAction? = stateHandle.get<DeeplinkAction>("arg_launch_action_id")

    /**
     * Built without an explicit locale, so formatTime prints the abbreviated weekday in the
     * device's default locale.
     */
    private val dayFormat = DateTimeFormatter.ofPattern("EEE")

    /**
     * A single shared upstream serves both the OnInit combine and refreshFastingState. Lazily
     * starts it on the first collector and keeps it running while viewModelScope lives. The null
     * seed is filtered out, so first() suspends until a real state exists.
     */
    private val fastingDataFlow = getFastingStateInteractor.observeState(flowOf(Unit))
        .stateIn(viewModelScope, SharingStarted.Lazily, null)
        .filterNotNull()

    /**
     * Latest fasting history entry; buildState uses its endFastingDate as the start time text
     * while eating.
     */
    var fastingRecord: Fasting? = null
    /**
     * Last Bound that was rendered or refreshed; click handlers read it and return early while it
     * is null.
     */
    var fastingState: Bound? = null

    /**
     * Sent once on construction; it starts the long-lived collection that feeds every later
     * OnDateUpdated.
     */
    init {
        sendEvent(OnInit.INSTANCE)
    }

    override fun ReducerBase<app.fasting.mvi.FastingState, FastingEvent>.handleEvent() {
        when (val event = this.event) {
            OnInit.INSTANCE -> {
                // combine emits only after all three sources have emitted once. The newest history
                // entry is the first list element, or null for an empty history, and null treat
                // days become an empty list.
                launch {
                    combine(
                        fastingDataFlow,
                        getLastFastingRecordFlowInteractor.getAllFastingHistoryInteractor.getFastingHistory().map { it.firstOrNull() },
                        getTreatDaysFlowInteractor.getFastingFlow()
                    ) { fastingData, lastFasting, treatDays ->
                        OnDateUpdated(fastingData, lastFasting, treatDays.orEmpty())
                    }.collect { sendEvent(it) }
                }
                // Opened by the ongoing notification's "end fast" (DoOnFastingCompleted): the fast ends as the timer's
                // end button ends it, once its state is known.
                if (launchActionId is DeeplinkAction.DoOnFastingCompleted) launch { refreshFastingState(); onEndFastingClick(this@handleEvent) }
            }
            is EatingWindowChanged -> {
                // The new window is copied onto the cached plan. Without a cached state, nothing
                // is inserted, but the refresh still runs.
                val eatingStartTime = event.eatingStartTime
                val eatingEndTime = event.eatingEndTime
                launch {
                    fastingState?.plan?.let { updateFastingPlanInteractor.insertSession(it.copy(eatingStartTime = eatingStartTime, eatingEndTime = eatingEndTime)) }
                    // This only updates fastingState and does not call updateState, so the visible
                    // UI changes only on the next OnDateUpdated.
                    refreshFastingState()
                }
            }
            OnStopFastingClicked.INSTANCE -> {
                onEndFastingClick(this)
            }
            is OnBodyStatusClicked -> {
                // A null key becomes an empty string. If no BodyStatus has a matching key,
                // handleEvent returns before tracking or sending an effect.
                val key = event.key ?: ""
                val bodyStatus = BodyStatus.values().firstOrNull { it.key == key }
                    ?: return
                analyticsTracker.trackEvent(
                    "home__body_status__click",
                    mapOf("source" to event.source)
                )
                sendEffect(MoveToBodyStatus(bodyStatus), true)
            }
            is OnFeatureClicked -> {
                val feature = event.feature
                // The OpenFeature effect is sent only from inside the gate's callback, so whether
                // it fires is decided by ZenletoUnlockGate.
                freemiumManager.runIfUnlocked(feature) {
                    sendEffect(OpenFeature(feature), true)
                }
            }
            is OnDateUpdated -> {
                val fastingData = event.fastingData
                val lastFasting = event.lastFasting
                launch {
                    // Assigned before buildState runs, because the start time text for the eating
                    // states reads fastingRecord.
                    fastingRecord = lastFasting
                    // This runs inside launch because calculateRemainingMillis suspends.
                    val state = fastingData.toBound(calculateRemainingMillis(fastingData))
                    fastingState = state
                    val uiState = buildState(state)
                    updateState { uiState }
                }
            }
            OnChangeEatingWindowClicked.INSTANCE -> {
                // No dialogue is shown while no state has been cached.
                fastingState?.let {
                    sendEffect(
                        ShowEatingWindowDialogue(
                            eatingStartTime = it.plan.eatingStartTime,
                            eatingEndTime = it.plan.eatingEndTime
                        ),
                        true
                    )
                }
            }
            OnChangeTimeClicked.INSTANCE -> {
                trackEvent("home__edit_start_time__click")
                // The dialogue is prefilled with the cached fast start, or with the current time
                // when there is no state or no timestamp.
                val currentDateTime = fastingState?.fastStartTimestamp
                    ?.let { DateUtils.epochMillisToLocalDateTime(it) }
                    ?: app.pedometer.util.currentDateTime()
                sendEffect(ShowStartFastingTimeDialogue(currentDateTime), true)
            }
            is QuasaBexStateUpdated -> {
                val state = event.state
                launch {
                    // A ready Bound arrives here, so calculateRemainingMillis is skipped, unlike
                    // OnDateUpdated.
                    fastingState = state
                    val uiState = buildState(state)
                    updateState { uiState }
                }
            }
        }
    }

    /**
     * When the Bound comes from calculateRemainingMillis, durationMillis means two things. In
     * EATING and READY_TO_FAST it is the milliseconds left until the next fast. In FAST_STARTED
     * and FAST_COMPLETED it is the time fasted so far.
     */
    private suspend fun buildState(state: Bound): DataState {
        val fastingDuration = Duration.ofMillis(state.durationMillis)
        // toHours truncates, so 13h59m counts as hour 13 for the body status lookup and the active
        // icons.
        val fastingDurationHours = fastingDuration.toHours().toInt()
        val fastingActive = state.isInProgress
        val currentBodyState = if (fastingActive) {
            BodyStatusLookup.statusForHour(fastingDurationHours)
        } else {
            null
        }
        val completedMode = fastingActive && state.status == FastingStatus.FAST_COMPLETED
        val title = when {
            completedMode -> R.string.fasting_extra_fasting_time_v2
            !fastingActive -> R.string.fasting_next_fast_in
            else -> R.string.fasting_remaining_time
        }
        val plan = state.plan
        val planDuration = Duration.ofHours(plan.fastingWindow.toLong())
        // With a 16h plan, 10h fasted shows 6h left. At 18h FAST_COMPLETED it shows "+" followed
        // by 2h. While eating, it shows the countdown to the next fast, or zeros once that reaches
        // 0.
        val time: String = when (state.status) {
            FastingStatus.EATING, FastingStatus.READY_TO_FAST -> {
                if (state.durationMillis > 0L) {
                    formatDuration(state.durationMillis, DateStyle.FULL)
                } else {
                    "00:00:00"
                }
            }
            FastingStatus.FAST_STARTED -> {
                val duration = planDuration.toMillis() - fastingDuration.toMillis()
                // Clamped at 0 so a fast that runs past its plan before the status changes shows
                // no negative remaining time.
                formatDuration(if (duration >= 0L) duration else 0L, DateStyle.FULL)
            }
            FastingStatus.FAST_COMPLETED -> "+" + formatDuration(fastingDuration.toMillis() - planDuration.toMillis(), DateStyle.FULL)
        }
        val bodyStateName = (if (currentBodyState != null) {
            ResourceText(currentBodyState.title)
        } else {
            ResourceText(R.string.eating_window_title)
        })
        val iconId = (if (currentBodyState != null) {
            currentBodyState.iconIdAActive
        } else {
            R.drawable.ic_eating_window
        })
        // Fraction of the plan fasted, for example 12h of a 16h plan gives 0.75. It can exceed 1
        // once the plan is over, and the chart helpers receive this unclamped value.
        val timerProgress: Float = fastingDuration.toMillis().toFloat() / planDuration.toMillis().toFloat()
        // While fasting the first value is unused; while eating the second one is
        val (eatingProgress, fastingProgress) = if (fastingActive) {
            // Values above 1 are capped, so 18h of a 16h plan gives 1.
            0f to (timerProgress.takeIf { it <= 1f } ?: 1f)
        } else {
            calculateProgressEatingTimeInteractor.calculateFastingProgress(plan) to 0f
        }
        // For example, 1.2 becomes 1 and -0.1 becomes 0.
        val progress = if (fastingActive) clampProgress(fastingProgress) else clampProgress(eatingProgress)

        // Outside a fast, the chart falls back to the first stage, so the
        // GLUCOSE_AND_INSULIN_INCREASE branch draws.
        val status = currentBodyState ?: BodyStatus.GLUCOSE_AND_INSULIN_INCREASE
        val fastingTimeHours = plan.fastingWindow

        val linesInfoList = arrayListOf<LinesInfo>()
        // Every branch requires chartBodyStatus == status, so only one iteration adds segments.
        // Branch order matters: the 10–11 hour branch must precede the single-stage KETOSIS,
        // HORMONE_INCREASE and REPAIRING_PROCESSES branches to take effect.
        BodyStatus.entries.forEach { chartBodyStatus ->
            val stepX = 232f / fastingTimeHours
            val startX = chartBodyStatus.beginTime * stepX + 154f + 10f + 3f

            // Each branch draws earlier stages as finished segments between their begin hours,
            // then lets a helper draw the current stage's partial segment from timerProgress.
            if (chartBodyStatus == BodyStatus.GLUCOSE_AND_INSULIN_INCREASE && chartBodyStatus == status) {
                // Add just 1 segment if current status is GLUCOSE_AND_INSULIN_INCREASE
                GlucoseChartHelper.addSegment(
                    timerProgress, fastingTimeHours, startX, chartBodyStatus, BodyStatus.GLUCOSE_AND_INSULIN_DECREASE, linesInfoList
                )
            } else if (chartBodyStatus == BodyStatus.GLUCOSE_AND_INSULIN_DECREASE && chartBodyStatus == status) {
                // Add 2 segments if current status is GLUCOSE_AND_INSULIN_DECREASE
                linesInfoList.add(
                    GlucoseChartHelper.createSegment(
                        fastingTimeHours, BodyStatus.GLUCOSE_AND_INSULIN_INCREASE.beginTime, chartBodyStatus.beginTime, 3f
                    )
                )
                GlucoseChartHelper.addSegment(
                    timerProgress, fastingTimeHours, startX, chartBodyStatus, BodyStatus.ACIDS_INCREASE, linesInfoList
                )
            } else if (chartBodyStatus == BodyStatus.ACIDS_INCREASE && chartBodyStatus == status) {
                // Add 3 segments if current status is ACIDS_INCREASE
                linesInfoList.add(
                    GlucoseChartHelper.createSegment(
                        fastingTimeHours,
                        BodyStatus.GLUCOSE_AND_INSULIN_INCREASE.beginTime,
                        BodyStatus.GLUCOSE_AND_INSULIN_DECREASE.beginTime,
                        0f
                    )
                )
                linesInfoList.add(
                    GlucoseChartHelper.createSegment(
                        fastingTimeHours,
                        BodyStatus.GLUCOSE_AND_INSULIN_DECREASE.beginTime,
                        chartBodyStatus.beginTime,
                        3f
                    )
                )
                // Plans of 10 or 11 hours draw the last segment differently
                if (fastingTimeHours < 10 || fastingTimeHours >= 12) {
                    GlucoseChartHelper.addSegment(
                        timerProgress, fastingTimeHours, startX, chartBodyStatus, BodyStatus.KETOSIS, linesInfoList
                    )
                } else {
                    GlucoseChartHelper.addAcidsSegment(
                        timerProgress, 3f, fastingTimeHours, linesInfoList
                    )
                }
            } else if ((status == BodyStatus.KETOSIS || status == BodyStatus.HORMONE_INCREASE
                        || status == BodyStatus.REPAIRING_PROCESSES) && (fastingTimeHours >= 10 && fastingTimeHours < 12)
                && chartBodyStatus == status
            ) {
                // Plans of 10 or 11 hours draw KETOSIS, HORMONE_INCREASE and REPAIRING_PROCESSES the same way
                GlucoseChartHelper.addGlucoseInsulinSegments(fastingTimeHours, linesInfoList)
                GlucoseChartHelper.addAcidsSegment(
                    timerProgress, 10f, fastingTimeHours, linesInfoList
                )
            } else if (chartBodyStatus == BodyStatus.KETOSIS && chartBodyStatus == status) {
                GlucoseChartHelper.addGlucoseInsulinSegments(fastingTimeHours, linesInfoList)
                linesInfoList.add(
                    GlucoseChartHelper.createSegment(fastingTimeHours, BodyStatus.ACIDS_INCREASE.beginTime,
                        chartBodyStatus.beginTime, 3f)
                )
            } else if (chartBodyStatus == BodyStatus.HORMONE_INCREASE && chartBodyStatus == status) {
                GlucoseChartHelper.addGlucoseInsulinSegments(fastingTimeHours, linesInfoList)
                linesInfoList.add(
                    GlucoseChartHelper.createSegment(
                        fastingTimeHours,
                        BodyStatus.ACIDS_INCREASE.beginTime,
                        BodyStatus.KETOSIS.beginTime,
                        0f
                    )
                )
            } else if (chartBodyStatus == BodyStatus.REPAIRING_PROCESSES && chartBodyStatus == status) {
                GlucoseChartHelper.addGlucoseInsulinSegments(fastingTimeHours, linesInfoList)
                linesInfoList.add(
                    GlucoseChartHelper.createSegment(
                        fastingTimeHours,
                        BodyStatus.ACIDS_INCREASE.beginTime,
                        BodyStatus.KETOSIS.beginTime,
                        0f
                    )
                )
                // This is the part of the progress past this stage's start, scaled to the 232-unit
                // arc, minus 8.
                val widthX =
                    (timerProgress - status.beginTime / fastingTimeHours.toFloat()) * 232f - 8f
                // The segment may not reach past the point where the fast is completed
                val widthXUntilFastingCompletedPoint =
                    stepX * (fastingTimeHours + 1) + 154f - startX - 10f - 2f
                val width = minOf(widthX, widthXUntilFastingCompletedPoint)
                // The segment is skipped when nothing positive remains, or when the plan does not
                // last beyond the stage's begin hour.
                if (width > 0f && fastingTimeHours > BodyStatus.REPAIRING_PROCESSES.beginTime) {
                    linesInfoList.add(
                        LinesInfo(startX, width)
                    )
                }
            }
        }

        // A recorded end of the last fast takes priority over the plan's eating start time.
        val startTimeText: String = when (state.status) {
            FastingStatus.EATING, FastingStatus.READY_TO_FAST -> {
                val eatingStartTime = plan.eatingStartTime
                // An eating window crossing midnight that has not started yet today began yesterday
                val date = if (AppUtils.isTimeAfter(eatingStartTime, plan.eatingEndTime) &&
                    AppUtils.isTimeAfter(eatingStartTime, currentTime())
                ) {
                    today().minusDays(1L)
                } else {
                    today()
                }
                formatTime(fastingRecord?.endFastingDate ?: LocalDateTime.of(date, eatingStartTime))
            }
            FastingStatus.FAST_STARTED, FastingStatus.FAST_COMPLETED -> {
                val fastStart = state.fastStartTimestamp?.let { DateUtils.epochMillisToLocalDateTime(it) }
                // An empty text is shown when a fast state carries no start timestamp.
                if (fastStart == null) "" else formatTime(fastStart)
            }
        }

        // For FAST_STARTED this shows the planned end. A start at 20:00 on a 16h plan ends at
        // 12:00 the next day, which formatTime prefixes with the weekday.
        val timeLabelText: String = when (state.status) {
            FastingStatus.EATING, FastingStatus.READY_TO_FAST -> formatNextTime(state)
            FastingStatus.FAST_STARTED -> {
                val fastStart = state.fastStartTimestamp?.let { DateUtils.epochMillisToLocalDateTime(it) }
                if (fastStart == null) {
                    ""
                } else {
                    formatTime(fastStart.plusHours(plan.fastingWindow.toLong()))
                }
            }
            FastingStatus.FAST_COMPLETED -> formatTime(app.pedometer.util.currentDateTime())
        }

        // The list stays empty outside a fast. Stages beginning after the plan's length are
        // dropped, stages already reached get active icons, and sorting by angel orders them along
        // the arc.
        var bodyStates = listOf<BodyStatusUi>()
        if (fastingActive) {
            val activeBodyStatus = BodyStatusLookup.statusForHour(fastingDurationHours)
            bodyStates = BodyStatus.entries
                .filter { chartBodyStatus ->
                    chartBodyStatus.beginTime <= fastingTimeHours
                }
                .map { chartBodyStatus ->
                    BodyStatusUi(
                        key = chartBodyStatus.key,
                        iconResId = if (chartBodyStatus.beginTime <= fastingDurationHours) {
                            chartBodyStatus.iconIdAActive
                        } else {
                            chartBodyStatus.iconIdAInactive
                        },
                        angel = 232f / fastingTimeHours * chartBodyStatus.beginTime + 154f,
                        isCurrent = chartBodyStatus == activeBodyStatus,
                        wasActive = chartBodyStatus.beginTime <= fastingDurationHours,
                    )
                }.sortedBy {
                    it.angel
                }
        }
        // Arguments are positional, so their order must follow DataState's constructor.
        return DataState(
            progress,
            ResourceText(title),
            LiteralText(time),
            LiteralText(startTimeText),
            LiteralText(timeLabelText),
            fastingActive,
            !fastingActive || completedMode,
            state.status == FastingStatus.FAST_COMPLETED || state.status == FastingStatus.READY_TO_FAST,
            bodyStateName,
            iconId,
            currentBodyState,
            bodyStates,
            linesInfoList,
        )
    }

    /**
     * Suspends until the shared flow holds a state. It refreshes only the cache, not the UI, which
     * is enough for onEndFastingClick on the deeplink path.
     */
    private suspend fun refreshFastingState() {
        val fastingData = fastingDataFlow.first()
        fastingState = fastingData.toBound(calculateRemainingMillis(fastingData))
    }

    /**
     * The result becomes Bound.durationMillis. For EATING and READY_TO_FAST it is the time until
     * the next fast, clamped to 0. For FAST_STARTED and FAST_COMPLETED it is the fast duration, or
     * 0 when that is null.
     */
    private suspend fun calculateRemainingMillis(result: FastingState): Long {
        var duration: Long = 0L
        when (result.status) {
            FastingStatus.EATING, FastingStatus.READY_TO_FAST -> {
                val remainingTimeMillis = calculateEatingTimeInteractor.calculateMillisUntilNextFast(result.plan)
                duration = if (remainingTimeMillis >= 0) {
                    remainingTimeMillis
                } else {
                    0L
                }
            }
            FastingStatus.FAST_STARTED, FastingStatus.FAST_COMPLETED -> {
                duration = result.fastDuration?.toMillis() ?: 0L
            }
        }
        return duration
    }

    /**
     * The next fast's start date comes from the plan and is rendered by formatTime.
     */
    private suspend fun formatNextTime(state: Bound): String {
        return formatTime(calculateStartNextFastingDateInteractor.calculateStartNextFastingDate(state.plan))
    }

    /**
     * Times on today's date show only the short time. Any other date gets the weekday first, for
     * example "Tue, 8:00 AM" when shortTimeFormat prints hours, minutes and a day-period marker.
     * Uppercasing with Locale.ROOT makes that marker upper-case regardless of the device locale.
     */
    fun formatTime(time: LocalDateTime): String {
        return if (time.toLocalDate() != today()) {
            "${time.format(dayFormat)}, ${time.format(shortTimeFormat).uppercase(Locale.ROOT)}"
        } else {
            time.format(shortTimeFormat).uppercase(Locale.ROOT)
        }
    }

    fun onEndFastingClick(reducer: ReducerBase<app.fasting.mvi.FastingState, FastingEvent>) {
        // The click is tracked even when no state is cached and the method then returns.
        analyticsTracker.trackEvent(
            "home__fasting__click",
            mapOf("button_status" to "end"),
            true
        )
        val fastingState = fastingState ?: return
        val fastingDuration = Duration.ofMillis(fastingState.durationMillis)
        // Whole hours are compared. With a 16h plan, 15h59m truncates to 15 and asks for the
        // warning, while 16h does not.
        val needToShowWarningDialogue = fastingState.plan.fastingWindow > fastingDuration.toHours().toInt()
        sendEffect(StopFasting(needToShowWarningDialogue), true)
    }

    /**
     * Clamps into 0..1 with takeIf, so in-range values pass through unchanged.
     */
    private fun clampProgress(value: Float): Float {
        val notNegative = value.takeIf { it >= 0f } ?: 0f
        return notNegative.takeIf { it <= 1f } ?: 1f
    }
}
