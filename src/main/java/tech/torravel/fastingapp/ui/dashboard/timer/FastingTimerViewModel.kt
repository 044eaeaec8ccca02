/*
 * Turns the current fasting state into the timer screen's TimerContentState and handles the
 * screen's TimerAction events. At construction the view model dispatches LoadTimer, which stores a
 * state in currentState. SaveFasting later replaces that state and the plan in lastDateTime.
 * FastingButtonClicked and FastingChanged pass a state through mapToUiState and publish the result
 * with updateState. The click handlers read the shared currentState, so before a state is loaded
 * they either do nothing or fall back to defaults.
 */
package tech.torravel.fastingapp.ui.dashboard.timer

import analytics.trackEvent
import analyticsevents.logEvent
import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import common.defaultSharingStarted
import common.formatDuration
import dagger.hilt.android.lifecycle.HiltViewModel
import durationformat.DurationFormat
import fasteasy.dailyburn.fastingtracker.R
import fasting.FastingPlan
import fasting.FastingState
import fasting.FastingStatus
import fastingstate.FastingStateFlowFactory
import freemium.FreemiumManager
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject
import launchaction.LaunchAction
import mapper.toFastingState
import mvi.ActionEvent
import mvi.CoroutineDispatchers
import mvi.launch
import stage.FastingStage
import text.RawText
import textutils.resourceTextOf
import timercontract.BodyStatusClicked
import timercontract.ConfirmEndFast
import timercontract.EndFastClicked
import timercontract.FacetClicked
import timercontract.FastingButtonClicked
import timercontract.FastingChanged
import timercontract.LoadTimer
import timercontract.OpenFacet
import timercontract.OpenFastingStage
import timercontract.OpenStartTimeEditor
import timercontract.SaveFasting
import timercontract.StartTimeClicked
import timercontract.TimerAction
import timercontract.TimerContentState
import timercontract.TimerLoadingState
import timerinternal.TimerTicker
import usecase.FastingSettingsRepository
import usecase.GetEatingProgressUseCase
import usecase.GetNextFastStartUseCase
import usecase.GetTimeUntilFastUseCase
import usecase.TimerSettingsRepository
import us.o0_2
import vh.l_2
import zi.u0_2

@HiltViewModel
class FastingTimerViewModel @Inject constructor(
    stateHandle: SavedStateHandle,
    dispatcher: CoroutineDispatchers,
    freemiumFactory: FastingStateFlowFactory,
    val freemiumManager: FreemiumManager,
    val fastingRepository: GetTimeUntilFastUseCase,
    val eatingRepository: GetEatingProgressUseCase,
    val fastingSettings: FastingSettingsRepository,
    val timerSettings: TimerSettingsRepository,
    val timeTracker: GetNextFastStartUseCase,
    val timeFormatter: DateTimeFormatter,
) : BaseViewModel(TimerLoadingState, dispatcher) {
    /**
     * Read from saved state under the "arg_launch_action_id" key; it is null when that argument is
     * absent.
     */
    val launchActionId: LaunchAction? = stateHandle.get<LaunchAction>("arg_launch_action_id")

    /**
     * Set only by SaveFasting. Until then plannedStart is null and the eating-time start label
     * falls back to today at the goal's start time.
     */
    var lastDateTime: FastingPlan? = null
    /**
     * Last known state, written by LoadTimer and SaveFasting. Click handlers read it, and null
     * makes them skip the action or use zero or now.
     */
    var currentState: FastingState? = null
    /**
     * Short day-name pattern that is prefixed to times not on today's date.
     */
    val dayFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("EEE")
    val freemiumStateFlow = o0_2(
        l_2.G0(freemiumFactory.observe(l_2.W(Unit)), scope, defaultSharingStarted, null),
        9,
    )

    /**
     * Cancelled in onCleared when the view model goes away.
     */
    val timerJob = TimerTicker(this, 0)

    init {
        // Dispatched at construction so currentState is filled before the user acts.
        dispatch(LoadTimer)
    }

    /**
     * Fasting is judged from elapsed being non-null, not from status. For example, with a 16-hour
     * goal and 10 hours elapsed under FAST_STARTED, the stage comes from 10 hours, the label shows
     * 6 hours remaining and the fasting ratio is 0.625.
     */
    suspend fun mapToUiState(state: FastingState): TimerContentState {
        val elapsedMillis = state.elapsed?.toMillis()
        val isFasting = elapsedMillis != null
        val duration = Duration.ofMillis(elapsedMillis ?: 0L)
        val stage = if (isFasting) FastingStage.fromHours(duration.toHours().toInt()) else null
        val status = state.status
        val titleRes = if (isFasting && status == FastingStatus.FAST_COMPLETED) {
            R.string.fasting_extra_fasting_time
        } else if (!isFasting) {
            R.string.fasting_remaining_eating_time
        } else {
            R.string.fasting_remaining_fasting_time
        }
        val goal = state.goal
        val goalDuration = Duration.ofHours(goal.fastingHours.toLong())
        val isCompleted = status == FastingStatus.FAST_COMPLETED
        val timeText = when (status) {
            FastingStatus.EATING, FastingStatus.READY_TO_FAST -> {
                // Negative results from calculate count as zero, and zero or less prints as
                // "00:00:00".
                val remaining = fastingRepository.calculate(goal, true).takeIf { it >= 0L }
                val remainingMillis = remaining ?: 0L
                if (remainingMillis > 0L) formatDuration(remainingMillis, DurationFormat.FULL) else "00:00:00"
            }

            FastingStatus.FAST_STARTED -> {
                // Past the goal the remaining time is clamped to zero instead of going negative.
                val remainingMillis = goalDuration.toMillis() - duration.toMillis()
                formatDuration(if (remainingMillis < 0L) 0L else remainingMillis, DurationFormat.FULL)
            }

            // Shows overtime, so a 16-hour goal with 17.5 hours elapsed prints "+ " followed by
            // 1.5 hours.
            FastingStatus.FAST_COMPLETED ->
                "+ " + formatDuration(duration.toMillis() - goalDuration.toMillis(), DurationFormat.FULL)
        }

        val fastingRatio = duration.toMillis().toFloat() / goalDuration.toMillis()
        // first: eating progress, second: fasting progress
        val progress = if (isFasting) {
            // Only one bar moves at a time. Fasting progress is capped at 1, and eating progress
            // comes from the use case.
            Pair(0f, fastingRatio.takeIf { it <= 1f } ?: 1f)
        } else {
            Pair(eatingRepository.calculate(goal), 0f)
        }
        // Both values are then kept within 0.02..1, so the idle bar still reports 0.02.
        val fastingProgress = coerceProgress(progress.second)
        val eatingProgress = coerceProgress(progress.first)

        val title = resourceTextOf(titleRes)
        val timeLabel = RawText(timeText)
        val plannedStart = lastDateTime?.plannedStart
        val startedAt = state.startedAt
        val startText = when (state.status) {
            FastingStatus.EATING, FastingStatus.READY_TO_FAST -> {
                val startTime = goal.startTime
                // Uses the saved plan's planned start if there is one, otherwise today's date at
                // the goal's start time.
                formatDateTime(plannedStart ?: LocalDateTime.of(LocalDate.now(), startTime))
            }

            FastingStatus.FAST_STARTED, FastingStatus.FAST_COMPLETED ->
                if (startedAt == null) "" else formatDateTime(startedAt)
        }
        val startLabel = RawText(startText)
        val endText = when (state.status) {
            FastingStatus.EATING, FastingStatus.READY_TO_FAST -> formatNextFastStart(state)
            FastingStatus.FAST_STARTED ->
                if (startedAt == null) "" else formatDateTime(startedAt.plusHours(goal.fastingHours.toLong()))

            // A completed fast shows the current moment as its end.
            FastingStatus.FAST_COMPLETED -> formatDateTime(LocalDateTime.now())
        }

        // Arguments are positional. The second flag is true while eating or once completed, and
        // the 12-hour mark is 75 for a 16-hour goal.
        return TimerContentState(
            fastingProgress,
            eatingProgress,
            title,
            timeLabel,
            startLabel,
            RawText(endText),
            isFasting,
            !isFasting || isCompleted,
            stage,
            duration.toHours() >= 12L,
            // Position of the 12-hour mark as a percentage of the goal
            (12L.toFloat() / goal.fastingHours * 100).toInt(),
        )
    }

    suspend fun loadCurrentState() {
        // Only stores the state and does not publish a new UI state itself.
        currentState = l_2.S(freemiumStateFlow)
    }

    override fun onCleared() {
        super.onCleared()
        // The ticker is cancelled after the base class has been cleared.
        timerJob.cancel()
    }

    override fun handleAction(action: ActionEvent) {
        // The cast throws for any action that is not a TimerAction.
        when (val event = action.action as TimerAction) {
            BodyStatusClicked -> {
                analytics().trackEvent("home__body_status__click")
                // With no loaded state, elapsed counts as zero, so the stage is taken from hour 0.
                val duration = Duration.ofMillis(currentState?.elapsed?.toMillis() ?: 0L)
                val stage = FastingStage.fromHours(duration.toHours().toInt())
                sendEffect(action, OpenFastingStage(stage), true)
            }

            is FacetClicked -> {
                val facet = event.facet
                // The effect is sent from the block given to withAccess, not directly.
                freemiumManager.withAccess(facet) {
                    sendEffect(action, OpenFacet(facet), true)
                }
            }

            EndFastClicked -> onEndFastClicked(action)
            LoadTimer -> action.launch {
                loadCurrentState()
            }

            FastingButtonClicked -> {
                // Does nothing until a state has been loaded.
                currentState
                    ?.let { updateFasting(action = action, fastingState = it) }
            }

            StartTimeClicked -> {
                // Without a recorded start, the editor opens at the current time.
                val startedAt = currentState?.startedAt ?: LocalDateTime.now()
                sendEffect(action, OpenStartTimeEditor(startedAt), true)
            }

            is SaveFasting -> action.launch {
                // Stores the plan and state without refreshing the UI state.
                lastDateTime = event.plan
                currentState = event.state
            }

            is FastingChanged -> updateFasting(action = action, fastingState = event.fasting.toFastingState())
        }
    }

    fun formatDateTime(time: LocalDateTime): String {
        // A time on today's date shows only the time. Any other date gets the short day name
        // first, and both forms are upper-cased with Locale.ROOT.
        val isToday = time.toLocalDate() == LocalDate.now()
        return if (isToday) {
            time.format(timeFormatter).uppercase(Locale.ROOT)
        } else {
            val day = time.format(dayFormatter)
            val formattedTime = time.format(timeFormatter).uppercase(Locale.ROOT)
            "$day $formattedTime"
        }
    }

    suspend fun formatNextFastStart(state: FastingState): String {
        // The next fast start comes from the use case for the state's goal and goes through the
        // same today/other-day formatting.
        val date = timeTracker.calculate(state.goal)
        return formatDateTime(date)
    }

    fun updateFasting(
        action: ActionEvent,
        fastingState: FastingState,
    ) {
        // Mapping runs inside the launched coroutine because mapToUiState suspends.
        action.launch { updateState(mapToUiState(fastingState)) }
    }

    fun onEndFastClicked(action: ActionEvent) {
        analytics().logEvent("home__fasting__click", u0_2.c(Pair("button_status", "end")))
        // The analytics event is logged even when there is no state and nothing else happens.
        val state = currentState ?: return
        val goal = state.goal ?: return
        val fastingDuration = state.elapsed ?: Duration.ofMillis(0L)
        // Ending before the goal hours are reached
        val isEarly = goal.fastingHours > fastingDuration.toHours().toInt()
        // Only whole hours are compared. With a 16-hour goal, 15h59m truncates to 15 and counts as
        // early, while 16h00m does not.
        sendEffect(action, ConfirmEndFast(isEarly), true)
    }

    // Keeps progress within 0.02..1
    fun coerceProgress(progress: Float): Float {
        // For example, -0.5 becomes 0.02, 1.3 becomes 1 and 0.5 stays 0.5.
        val minProgress = 0.02f
        val maxProgress = 1f
        val atLeastMin = progress.takeIf { it >= minProgress } ?: minProgress
        return atLeastMin.takeIf { it <= maxProgress } ?: maxProgress
    }
}
