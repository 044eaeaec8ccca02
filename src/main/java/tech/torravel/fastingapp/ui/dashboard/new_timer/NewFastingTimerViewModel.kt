/*
 * Drives the new fasting timer screen: it turns incoming actions into analytics events, navigation
 * effects and a rendered TimerContent for the dial, its labels and the body status chart.
 * LoadTimer and SessionUpdated store the latest timer session in state, and the click handlers
 * read that session. SessionChanged is the only action that pushes a new screen state, built by
 * buildContent from the session it carries. buildContent chooses texts by fasting status, works
 * out progress as elapsed time over planned fasting hours, and lays out chart bars and status
 * icons along a 232 dp track.
 */
package tech.torravel.fastingapp.ui.dashboard.new_timer

import androidx.lifecycle.SavedStateHandle

import base.BaseViewModel

import bodystatus.BodyStatus

import chart.BodyStatusChart

import contract.BodyStatusClicked
import contract.ChartSegment
import contract.EditPlanTimesClicked
import contract.EditStartTimeClicked
import contract.EndFastClicked
import contract.FeatureClicked
import contract.LoadTimer
import contract.NewFastingTimerAction
import contract.OpenBodyStatus
import contract.OpenEndFastDialog
import contract.OpenFeature
import contract.OpenPlanTimesEditor
import contract.OpenStartTimeEditor
import contract.PlanTimesChanged
import contract.SessionChanged
import contract.SessionUpdated
import contract.TimerContent
import contract.TimerLoading

import datetime.toLocalDateTime

import domain.FastingSessionUseCase
import domain.RemoteConfig

import extensions.isLaterThan
import extensions.toTimerSession

import fasteasy.dailyburn.fastingtracker.R

import fasting.FastingSession
import fasting.FastingStatus
import fasting.FastingTimeSelection

import format.DurationFormat

import freemium.FreemiumManager

import indicator.BodyStatusState

import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn

import mvi.ActionContext
import mvi.DispatcherProvider
import mvi.launchAction

import navigation.LaunchAction

import repository.BodyStatusRepository
import repository.FastingDurationRepository
import repository.SettingsRepository
import repository.StartTimeProvider
import repository.UserRepository

import text.StringText

import textutils.textResource

import timersession.FastingTimerSession

import tracking.trackEvent

import utils.defaultSharingStarted
import utils.formatDuration

class NewFastingTimerViewModel(
    savedStateHandle: SavedStateHandle,
    dispatchers: DispatcherProvider,
    timerUseCase: FastingSessionUseCase,
    private val freemiumManager: FreemiumManager,
    private val durationRepository: FastingDurationRepository,
    private val bodyStatusRepository: BodyStatusRepository,
    private val settingsRepository: SettingsRepository,
    private val userRepository: UserRepository,
    private val startTimeProvider: StartTimeProvider,
    private val remoteConfig: RemoteConfig,
    private val timeFormatter: DateTimeFormatter
) : BaseViewModel<NewFastingTimerAction>(TimerLoading, dispatchers) {

    /**
     * Read once at construction; SavedStateHandle.get returns null when the argument was not
     * passed.
     */
    private val launchActionId = savedStateHandle.get<LaunchAction>(ARG_LAUNCH_ACTION_ID)
    private val dayFormatter = DateTimeFormatter.ofPattern("EEE")
    /**
     * Last known timer session, null until LoadTimer or SessionUpdated has run; the click handlers
     * do nothing, or fall back to the current time, while it is null.
     */
    var state: FastingTimerSession? = null
    /**
     * Set only by SessionUpdated; when present, its start date-time replaces the plan-derived
     * start shown for EATING and READY_TO_FAST.
     */
    var timeSelection: FastingTimeSelection? = null

    /**
     * stateIn starts with null, and filterNotNull hides that seed, so first() in loadSession
     * suspends until the use case emits a real session.
     */
    private val stateFlow = timerUseCase.observe(flowOf(Unit))
        .stateIn(coroutineScope, defaultSharingStarted, null)
        .filterNotNull()

    /**
     * Property initializers run in declaration order, so stateFlow already exists when LoadTimer
     * triggers loadSession; moving this block above it would dispatch against an uninitialized
     * flow.
     */
    init {
        dispatch(LoadTimer)
    }

    override fun handleAction(context: ActionContext<NewFastingTimerAction>) {
        when (val action = context.action) {
            is BodyStatusClicked -> {
                // A null key is substituted before lookup, and when no BodyStatus key matches, the
                // click is dropped with no event and no effect.
                val key = action.key ?: ""
                val status = BodyStatus.values().firstOrNull { it.key == key } ?: return
                analytics.trackEvent("home__body_status__click", mapOf("source" to action.source))
                sendEffect(context, OpenBodyStatus(status), animateChange = true)
            }

            is FeatureClicked -> {
                val feature = action.feature
                // OpenFeature is only sent from inside the callback, so whether navigation happens
                // depends on freemiumManager invoking it.
                freemiumManager.checkAccess(feature) {
                    sendEffect(context, OpenFeature(feature), animateChange = true)
                }
            }

            EndFastClicked -> onFastingButtonClick(context)

            LoadTimer -> launchAction(context) {
                loadSession()
            }

            is PlanTimesChanged -> launchAction(context) {
                // Only persists the new plan window; the screen changes when a later session
                // action arrives.
                settingsRepository.updatePlanTimes(action.startTime, action.endTime)
            }

            EditStartTimeClicked -> {
                logAnalyticsEvent("home__edit_start_time__click")
                // With no session yet, the editor opens at the current moment.
                val startMillis = state?.startMillis
                val initial = if (startMillis != null) {
                    startMillis.toLocalDateTime()
                } else {
                    LocalDateTime.now()
                }
                sendEffect(context, OpenStartTimeEditor(initial), animateChange = true)
            }

            is SessionUpdated -> launchAction(context) {
                timeSelection = action.selection
                // Remaining time uses the same status rule as loadSession, so both paths store the
                // same shape of session.
                state = action.session.toTimerSession(getRemainingMillis(action.session))
            }

            is SessionChanged -> launchAction(context) {
                // The rendered content comes from the action's session, not from the stored state
                // field.
                updateState { buildContent(action.session) }
            }

            EditPlanTimesClicked -> {
                // The local shadows the field, so a null session ends the handler before any
                // effect is sent.
                val state = state ?: return
                sendEffect(context, OpenPlanTimesEditor(state.plan.startTime, state.plan.endTime), animateChange = true)
            }
        }
    }

    fun onFastingButtonClick(context: ActionContext<NewFastingTimerAction>) {
        // Logged before the null checks, so the event fires even when no dialog opens.
        analytics.logEvent("home__fasting__click", mapOf("button_status" to "end"))

        val state = state ?: return
        val plan = state.plan ?: return
        val elapsedTime = Duration.ofMillis(state.timerMillis)
        // The flag is true while whole elapsed hours are below the plan: with a 16 h plan and 15 h
        // 59 m elapsed, toHours gives 15, so the dialog is told the fast ends early.
        sendEffect(context, OpenEndFastDialog(plan.fastingHours > elapsedTime.toHours().toInt()), animateChange = true)
    }

    private suspend fun loadSession() {
        val session = stateFlow.first()
        val millis = getRemainingMillis(session)
        state = session.toTimerSession(millis)
    }

    /**
     * During eating or ready states the value counts down to the next fast, and a negative
     * repository result is clamped to 0. During a fast it is the session duration, or 0 when that
     * is null.
     */
    suspend fun getRemainingMillis(session: FastingSession): Long {
        return when (session.status) {
            FastingStatus.EATING, FastingStatus.READY_TO_FAST -> {
                durationRepository.getRemainingMillis(session.plan, true).takeIf { it >= 0 } ?: 0L
            }

            FastingStatus.FAST_STARTED, FastingStatus.FAST_COMPLETED -> session.duration?.toMillis() ?: 0L
        }
    }

    private suspend fun buildContent(session: FastingTimerSession): TimerContent {
        val circleText = Duration.ofMillis(session.timerMillis)
        val hours = circleText.toHours().toInt()
        // Body status exists only while fasting; whole hours pick it, so 7 h 59 m counts as 7.
        val bodyStatus = if (session.isFasting()) BodyStatus.fromHours(hours) else null
        // Completed fasts show extra time; non-fasting sessions show time until the next fast;
        // otherwise remaining time.
        val showPlusExtraTime = session.isFasting() && session.status == FastingStatus.FAST_COMPLETED
        val isExtraTime = !session.isFasting()

        val statusTitleResourceId = when {
            showPlusExtraTime -> R.string.fasting_extra_fasting_time_v2
            isExtraTime -> R.string.fasting_next_fast_in
            else -> R.string.fasting_remaining_time
        }

        val circleMaxDuration = Duration.ofHours(session.plan.fastingHours.toLong())

        val circleDescription = when (session.status) {
            FastingStatus.EATING, FastingStatus.READY_TO_FAST -> {
                val remainingTimeToStartNewFast = session.timerMillis
                if (remainingTimeToStartNewFast > 0) {
                    formatDuration(remainingTimeToStartNewFast, DurationFormat.FULL)
                } else {
                    "00:00:00"
                }
            }

            FastingStatus.FAST_STARTED -> {
                // Time left is plan minus elapsed: a 16 h plan at 10 h elapsed shows 6 h, and
                // anything past the plan shows zero instead of a negative value.
                val timeLeft = circleMaxDuration.toMillis() - circleText.toMillis()
                if (timeLeft < 0) {
                    formatDuration(0L, DurationFormat.FULL)
                } else {
                    formatDuration(timeLeft, DurationFormat.FULL)
                }
            }

            FastingStatus.FAST_COMPLETED -> {
                // Overtime past the plan, so 17 h 30 m on a 16 h plan reads "+" followed by 1 h 30
                // m.
                val overtimeMillis = circleText.toMillis() - circleMaxDuration.toMillis()
                "+" + formatDuration(overtimeMillis, DurationFormat.FULL)
            }
        }

        val chartDescriptionResourceId = bodyStatus?.title ?: R.string.eating_window_title
        val chartDescription = textResource(chartDescriptionResourceId)
        val bodyStatusDescription = bodyStatus?.iconIdActive ?: R.drawable.ic_eating_window

        // Raw fraction of the plan, e.g. 8 h of 16 h gives 0.5; it can exceed 1 once the plan is
        // passed.
        val chartProgress = circleText.toMillis().toFloat() / circleMaxDuration.toMillis()
        val percentageExternalCircle: Float
        val percentageInnerCircle: Float

        if (session.isFasting()) {
            percentageExternalCircle = 0f
            // While fasting, the inner ring shows progress capped at 1 and the outer ring stays
            // empty; outside a fast, only the outer ring moves, using the repository's eating
            // progress.
            percentageInnerCircle = if (chartProgress <= 1f) chartProgress else 1f
        } else {
            percentageExternalCircle = bodyStatusRepository.getEatingProgress(session.plan)
            percentageInnerCircle = 0f
        }

        val plannedEndTime = session.plan.fastingHours
        // Outside a fast the chart is laid out as if the first status were current.
        val currentBodyStatus = bodyStatus ?: BodyStatus.GLUCOSE_AND_INSULIN_INCREASE

        // Bar segments of the body status chart, from the chart start up to the current status
        val startChartSegments = mutableListOf<ChartSegment>()
        // Only the iteration whose status equals the current one adds segments; every other status
        // hits continue.
        for (status in BodyStatus.values()) {
            val plannedHours = plannedEndTime.toFloat()
            // Pixels per planned hour: a 16 h plan gives 232 / 16 = 14.5, so a status beginning at
            // hour 4 sits at x = 58 + 167 = 225.
            val hourWidth = BODY_STATUS_TOTAL_BAR_HEIGHT_DP / plannedHours
            val x = status.beginTime * hourWidth + 154f + 10f + 3f
            val isCurrent = status == currentBodyStatus
            val nextStatus = when {
                // For the first status there are no earlier spans, so only its own partial bar is
                // added below.
                status == BodyStatus.GLUCOSE_AND_INSULIN_INCREASE && isCurrent -> BodyStatus.GLUCOSE_AND_INSULIN_DECREASE

                // Earlier spans are drawn as full segments first, then the bar for the current
                // status is sized after the when block.
                status == BodyStatus.GLUCOSE_AND_INSULIN_DECREASE && isCurrent -> {
                    startChartSegments.add(
                        BodyStatusChart.segment(
                            plannedEndTime,
                            BodyStatus.GLUCOSE_AND_INSULIN_INCREASE.beginTime,
                            status.beginTime,
                            3f
                        )
                    )
                    BodyStatus.ACIDS_INCREASE
                }

                status == BodyStatus.ACIDS_INCREASE && isCurrent -> {
                    startChartSegments.add(
                        BodyStatusChart.segment(
                            plannedEndTime,
                            BodyStatus.GLUCOSE_AND_INSULIN_INCREASE.beginTime,
                            BodyStatus.GLUCOSE_AND_INSULIN_DECREASE.beginTime,
                            0f
                        )
                    )
                    startChartSegments.add(
                        BodyStatusChart.segment(
                            plannedEndTime,
                            BodyStatus.GLUCOSE_AND_INSULIN_DECREASE.beginTime,
                            status.beginTime,
                            3f
                        )
                    )
                    BodyStatus.KETOSIS
                }

                status == BodyStatus.KETOSIS && isCurrent -> {
                    // For KETOSIS and HORMONE_INCREASE, helper calls and fixed segments cover the
                    // spans reached; no partial bar is added for the current status.
                    BodyStatusChart.addSegmentsUntilAcidsIncrease(plannedEndTime, startChartSegments)
                    startChartSegments.add(
                        BodyStatusChart.segment(
                            plannedEndTime,
                            BodyStatus.ACIDS_INCREASE.beginTime,
                            status.beginTime,
                            3f
                        )
                    )
                    continue
                }

                status == BodyStatus.HORMONE_INCREASE && isCurrent -> {
                    BodyStatusChart.addSegmentsUntilHormoneIncrease(plannedEndTime, startChartSegments)
                    continue
                }

                status == BodyStatus.REPAIRING_PROCESSES && isCurrent -> {
                    BodyStatusChart.addSegmentsUntilHormoneIncrease(plannedEndTime, startChartSegments)
                    // Height is progress beyond the status start minus 8, capped so the bar stops
                    // one hour past the plan end.
                    val height = minOf(
                        (chartProgress - currentBodyStatus.beginTime / plannedHours) * BODY_STATUS_TOTAL_BAR_HEIGHT_DP - 8f,
                        hourWidth * (plannedEndTime + 1) + 154f - x - 10f - 2f
                    )
                    // Skipped when the plan ends at or before this status begins, or when the bar
                    // has no positive height.
                    if (height > 0f && plannedEndTime > BodyStatus.REPAIRING_PROCESSES.beginTime) {
                        startChartSegments.add(ChartSegment(x, height))
                    }
                    continue
                }

                else -> continue
            }

            // Bar height grows with progress past this status: at progress 0.5 with a start at
            // 4/16 = 0.25, it is 0.25 × 232 − 8 = 50, capped at the space before the next status
            // begins.
            val height = minOf(
                (chartProgress - status.beginTime / plannedHours) * BODY_STATUS_TOTAL_BAR_HEIGHT_DP - 8f,
                hourWidth * nextStatus.beginTime + 154f - x - 10f - 0f
            )
            if (height > 0f) {
                startChartSegments.add(ChartSegment(x, height))
            }
        }

        // Picks the ring that matches the fasting state and forces it into 0..1.
        val circleProgress = clampProgress(if (session.isFasting()) percentageInnerCircle else percentageExternalCircle)

        val startTimeString = when (session.status) {
            FastingStatus.EATING, FastingStatus.READY_TO_FAST -> {
                val plan = session.plan
                // A plan that ends after midnight may have started yesterday
                val date = if (plan.startTime.isLaterThan(plan.endTime)) {
                    if (plan.startTime.isLaterThan(LocalTime.now())) {
                        LocalDate.now().minusDays(1)
                    } else {
                        LocalDate.now()
                    }
                } else {
                    LocalDate.now()
                }
                formatTime(timeSelection?.startDateTime ?: LocalDateTime.of(date, plan.startTime))
            }

            FastingStatus.FAST_STARTED, FastingStatus.FAST_COMPLETED -> {
                val startTime = session.startMillis?.toLocalDateTime()
                // A missing start time yields a blank label rather than a failure.
                if (startTime == null) "" else formatTime(startTime)
            }
        }

        val endTimeString = when (session.status) {
            // Before a fast, the end label shows when the next fast starts, as given by
            // startTimeProvider.
            FastingStatus.EATING, FastingStatus.READY_TO_FAST -> formatPlanStartTime(session)

            FastingStatus.FAST_STARTED -> {
                val startTime = session.startMillis?.toLocalDateTime()
                if (startTime == null) "" else formatTime(startTime.plusHours(session.plan.fastingHours.toLong()))
            }

            // A completed fast is labelled with the moment of rendering.
            FastingStatus.FAST_COMPLETED -> formatTime(LocalDateTime.now())
        }

        val bodyStatusList = if (session.isFasting()) {
            val plannedHours = session.plan.fastingHours
            val endTime = BodyStatus.fromHours(hours)
            // Only statuses starting within the plan get icons; each one is active once its begin
            // hour is reached, and the one matching the elapsed hours is flagged as current.
            BodyStatus.entries
                .filter { it.beginTime <= plannedHours }
                .map {
                    val icon = if (it.beginTime > hours) it.iconIdInactive else it.iconIdActive
                    val activated = it.beginTime <= hours
                    // Icons sit at begin hour × pixels per hour + 154, without the 10 + 3 offset
                    // used by the chart bars.
                    val x = BODY_STATUS_TOTAL_BAR_HEIGHT_DP / plannedHours * it.beginTime + 154f
                    BodyStatusState(it.key, icon, x, it == endTime, activated)
                }
                .sortedWith(compareBy<BodyStatusState> { it.isRightSide })
        } else {
            emptyList()
        }

        return TimerContent(
            circleProgress,
            textResource(statusTitleResourceId),
            StringText(circleDescription),
            StringText(startTimeString),
            StringText(endTimeString),
            session.isFasting(),
            !session.isFasting() || session.status == FastingStatus.FAST_COMPLETED,
            session.status == FastingStatus.FAST_COMPLETED || session.status == FastingStatus.READY_TO_FAST,
            chartDescription,
            bodyStatusDescription,
            bodyStatus,
            bodyStatusList,
            startChartSegments
        )
    }

    /**
     * Clamps to 0..1: 1.3 becomes 1 and −0.2 becomes 0; NaN fails the >= test and becomes 0.
     */
    fun clampProgress(value: Float): Float {
        val positive = when {
            value >= 0f -> value
            else -> 0f
        }
        val capped = when {
            positive <= 1f -> positive
            else -> 1f
        }

        return capped
    }

    suspend fun formatPlanStartTime(session: FastingTimerSession): String {
        return formatTime(startTimeProvider.getNextFastStart(session.plan))
    }

    fun formatTime(time: LocalDateTime): String {
        // Times on any day other than today get the short day name from the default locale as a
        // prefix; the time part is uppercased in both branches.
        return if (time.toLocalDate() != LocalDate.now()) {
            "${time.format(dayFormatter)}, ${time.format(timeFormatter).uppercase()}"
        } else {
            time.format(timeFormatter).uppercase()
        }
    }

    private companion object {
        const val ARG_LAUNCH_ACTION_ID = "arg_launch_action_id"
        /**
         * Total track length shared by chart bars and icon positions, 154 + 78 = 232.
         */
        const val BODY_STATUS_TOTAL_BAR_HEIGHT_DP = 154f + 78f
    }
}
