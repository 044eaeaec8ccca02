package tech.torravel.fastingapp.ui.fasting.edit

import androidx.lifecycle.SavedStateHandle
import analytics.AnalyticsTracker
import app.core2.NetworkChecker
import app.coroutines.GetFastingByIdUseCase
import app.coroutines.GetSelectedFastingPlanInteractor
import fasting.FastingPlan
import app.fasting.FastingSession
import app.fasting.usecase.FastingPersister
import app.fasting2.FastingEditingAction
import app.fasting2.FastingEditingState
import app.fasting2.MoveToPrevScreen
import app.fasting2.OnBackClicked
import app.fasting2.OnDateTimeChanged
import app.fasting2.OnFastingEndClicked
import app.fasting2.OnFastingStartClicked
import app.fasting2.OnFeelingChanged
import app.fasting2.OnFeelingClicked
import app.fasting2.OnInit
import app.fasting2.OnSaveClicked
import app.fasting2.OpenDateTimePicker
import app.fasting2.OpenFeelingPicker
import app.fasting2.ScreenLoaded
import app.fasting2.ShowErrorCorrectTime
import app.fasting2.ShowErrorOnSave
import app.fasting2.UiEvent
import app.pager.ArgumentProvider
import app.state4.ReducerBase
import app.ui.compose2.BaseNetworkViewModel
import java.time.ZoneId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

/**
 * With a fasting id, an existing session is edited. Without one, a new session is prefilled from
 * the selected plan.
 */
class FastingEditingViewModel(
    val getFastingByIdInteractor: GetFastingByIdUseCase,
    val getSelectedFastingPlanInteractor: GetSelectedFastingPlanInteractor,
    val persistFastingInteractor: FastingPersister,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    stateHandle: SavedStateHandle,
    dispatcher: CoroutineDispatcher
) : BaseNetworkViewModel<FastingEditingState, UiEvent, FastingEditingAction>(
    internetConnectionManager,
    analyticsTracker,
    FastingEditingState(null, null, "", false, false, true),
    dispatcher
) {

    var fastingPlan: FastingPlan? = null
    var isStartChanged = false
    var isEndChanged = false
    var isFeelingChanged = false

    val fastingId: String? by lazy {
        ArgumentProvider(
            handle = stateHandle,
            parameterType = ArgumentProvider.PARAMETER_TYPE_STRING
        ).getStringArgument()
    }

    val source by lazy {
        ArgumentProvider(
            handle = stateHandle,
            parameterType = ArgumentProvider.PARAMETER_TYPE_STRING
        ).getStringArgument()
    }

    /**
     * init runs once per view model instance, so the initial load is not repeated when the
     * fragment is recreated.
     */
    init {
        sendEvent(OnInit)
    }

    private fun ReducerBase<FastingEditingState, UiEvent>.updateDateRange(isStart: Boolean) {
        // These keys must match the fragment's result keys and the dateType check for
        // OnDateTimeChanged.
        val key = if (isStart) "key_date_start" else "key_date_end"
        postAction(
            OpenDateTimePicker(
                start = currentState.start,
                end = currentState.end,
                resultKey = key
            ),
            true
        )
    }

    override fun ReducerBase<FastingEditingState, UiEvent>.handleEvent() {
        when (val uiEvent = event) {
            OnBackClicked -> sendEffect(MoveToPrevScreen, true)

            OnFastingEndClicked -> updateDateRange(false)

            OnFastingStartClicked -> updateDateRange(true)

            OnFeelingClicked -> sendEffect(OpenFeelingPicker, true)

            OnSaveClicked -> launch { validateFasting() }

            OnInit -> launch { loadFastingOrPlan() }

            is OnDateTimeChanged -> {
                val dateTime = uiEvent.dateTime
                // The picked local time is interpreted in the device's current zone. A time inside
                // a daylight-saving gap is shifted later by the gap length.
                val millis = dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                // Any key other than the start key updates the end.
                if (uiEvent.dateType == "key_date_start") {
                    reduce {
                        isStartChanged = true
                        copy(start = millis)
                    }
                } else {
                    reduce {
                        isEndChanged = true
                        copy(end = millis)
                    }
                }
            }

            is OnFeelingChanged -> {
                val feeling = uiEvent.feeling
                reduce {
                    isFeelingChanged = true
                    copy(mood = feeling)
                }
            }

            ScreenLoaded -> {
                // Only whether an id is present decides the event name, not its value.
                val navigationPoint = fastingId?.let { "edit_fasting__screen__load" }
                    ?: "add_fasting__screen__load"
                trackEvent(navigationPoint)
            }
        }
    }

    private suspend fun ReducerBase<FastingEditingState, UiEvent>.loadFastingOrPlan() {
        val id = fastingId
        if (id != null) {
            // toLong throws for a non-numeric id. If no session is found, the state is left
            // unchanged.
            val fastingSession = getFastingByIdInteractor.getFastingById(id.toLong()) ?: return

            reduce {
                copy(
                    start = fastingSession.startedAtMillis,
                    mood = fastingSession.mood,
                    end = fastingSession.endedAtMillis,
                )
            }
        } else {
            // Suspends until the selected plan flow emits once.
            val plan = getSelectedFastingPlanInteractor.getSelectedPlanFlow().first()
            fastingPlan = plan

            val now = System.currentTimeMillis()
            // A new fasting starts now and by default ends after the plan's forecast duration.
            val end = now + plan.fastingTime.assemblyForecastDuration()

            reduce {
                copy(
                    start = now,
                    end = end,
                    fastingPlanName = plan.type.displayName,
                    canChangeDate = false,
                )
            }
        }
    }

    private suspend fun ReducerBase<FastingEditingState, UiEvent>.validateFasting() {
        val start = currentState.start
        val end = currentState.end
        // If either time is missing, a generic error is shown instead of the time-order error.
        if (start == null || end == null) {
            sendEffect(ShowErrorOnSave, true)
            return
        }
        // Equal times are accepted, and only a start strictly after the end is rejected. For
        // example, start 1000 and end 1000 passes.
        if (start > end) {
            sendEffect(ShowErrorCorrectTime, true)
            return
        }

        val id = fastingId
        val fastingSession = if (id != null) {
            // If the session no longer exists, saving stops without persisting or navigating back.
            getFastingByIdInteractor.getFastingById(id.toLong()) ?: return
        } else {
            FastingSession()
        }

        // copy keeps the session's other fields and replaces only the times and the mood.
        persistFastingInteractor(
            fastingSession.copy(
                startedAtMillis = start,
                endedAtMillis = end,
                mood = currentState.mood,
            )
        )
        // The screen is left only after persisting returns.
        sendEffect(MoveToPrevScreen, true)
    }
}
