/*
 * Drives the fast editor as a reducer: UI events enter handleEvent and become state copies,
 * one-shot effects or coroutines. Construction sends OnInit, which either loads the stored fast
 * named by the id argument or, with no id, prefills a new fast from the selected plan's duration.
 * Date and feeling picks update the state and set change flags, which decide through
 * withSaveButton whether Save is shown. Save checks both times, builds or reloads the session,
 * persists it, and only then navigates back.
 */
package tech.torravel.fastingapp.ui.fasting.edit

import androidx.lifecycle.SavedStateHandle
import analytics.AnalyticsTracker
import app.core2.NetworkChecker
import app.coroutines.GetFastingByIdUseCase
import app.coroutines.GetSelectedFastingPlanInteractor
import fasting.FastingPlan
import fasting.Fasting as FastingSession
import app.fasting.usecase.FastingPersister
import app.fasting2.SideEffect as FastingEditingAction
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
import kotlinx.coroutines.flow.collect
import app.pedometer.util.toEpochMillis
import app.sync4.DateUtils
import app.util.generateUuid
import java.time.LocalDateTime
import plans.fastingDuration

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

    /**
     * Set only when a new fast is prefilled from a plan; its id becomes the new session's plan id,
     * or 0 when this is null.
     */
    var fastingPlan: FastingPlan? = null
    /**
     * The three flags only ever go from false to true; nothing here resets them.
     */
    var isStartChanged = false
    var isEndChanged = false
    var isFeelingChanged = false

    /**
     * A null id means a new fast is being added; it also chooses between the add and edit
     * analytics events.
     */
    val fastingId: String? by lazy {
        ArgumentProvider(stateHandle, 4)() as String?
    }

    val source by lazy {
        ArgumentProvider(stateHandle, 5)() as Boolean
    }

    init {
        sendEvent(OnInit.INSTANCE)
    }

    /**
     * Both stored bounds are converted back to LocalDateTime, so the picker gets the edited time
     * and the opposite one for its check; key says which is edited.
     */
    private fun ReducerBase<FastingEditingState, UiEvent>.updateDateRange(isStart: Boolean) {
        val key = if (isStart) "key_date_start" else "key_date_end"
        sendEffect(
            OpenDateTimePicker(
                state.fastingStartTimestamp?.let { DateUtils.epochMillisToLocalDateTime(it) },
                state.fastingEndTimestamp?.let { DateUtils.epochMillisToLocalDateTime(it) },
                key
            ),
            true
        )
    }

    /**
     * Save shows once a new fast has both times picked, or a stored one has any change (ReducerLambda kind 21's
     * rule, which StateUpdater's EditingSideEffect(21) runs after each pick).
     */
    private fun FastingEditingState.withSaveButton(): FastingEditingState {
        val isNew = fastingId == null
        // For example, a new fast with only a start picked keeps Save hidden until the end is
        // picked too, while on a stored fast a feeling change alone shows it.
        return copy(needToShowSaveButton = (isNew && isStartChanged && isEndChanged) ||
            (!isNew && (isStartChanged || isEndChanged || isFeelingChanged)))
    }

    override fun ReducerBase<FastingEditingState, UiEvent>.handleEvent() {
        when (val uiEvent = event) {
            OnBackClicked.INSTANCE -> sendEffect(MoveToPrevScreen.INSTANCE, true)

            OnFastingEndClicked.INSTANCE -> updateDateRange(false)

            OnFastingStartClicked.INSTANCE -> updateDateRange(true)

            OnFeelingClicked.INSTANCE -> sendEffect(OpenFeelingPicker.INSTANCE, true)

            OnSaveClicked.INSTANCE -> launch { validateFasting() }

            OnInit.INSTANCE -> launch { loadFastingOrPlan() }

            is OnDateTimeChanged -> {
                val dateTime = uiEvent.dateTime
                // The local date-time is read in the device's default zone; in a zone at UTC+2,
                // 08:00 local becomes 06:00 UTC in epoch millis.
                val millis = dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                if (uiEvent.dateType == "key_date_start") {
                    updateState {
                        // The flag is set inside the update, before copy, so withSaveButton
                        // already sees it.
                        isStartChanged = true
                        copy(fastingStartTimestamp = millis).withSaveButton()
                    }
                } else {
                    updateState {
                        isEndChanged = true
                        copy(fastingEndTimestamp = millis).withSaveButton()
                    }
                }
            }

            is OnFeelingChanged -> {
                val feeling = uiEvent.feeling
                updateState {
                    isFeelingChanged = true
                    copy(feeling = feeling).withSaveButton()
                }
            }

            ScreenLoaded.INSTANCE -> {
                val navigationPoint = fastingId?.let { "edit_fasting__screen__load" }
                    ?: "add_fasting__screen__load"
                trackEvent(navigationPoint)
            }
        }
    }

    private suspend fun ReducerBase<FastingEditingState, UiEvent>.loadFastingOrPlan() {
        val id = fastingId
        if (id != null) {
            // The id is the stored fast's own string id. If no session is found, the state is left
            // unchanged.
            val fastingSession = getFastingByIdInteractor.getFastingById(id) ?: return

            updateState {
                copy(
                    fastingStartTimestamp = fastingSession.startFastingDate.toEpochMillis(),
                    feeling = fastingSession.emoji,
                    fastingEndTimestamp = fastingSession.endFastingDate.toEpochMillis(),
                    isNewFasting = false,
                )
            }
        } else {
            // Without a selected plan, the state is left unchanged.
            val plan = getSelectedFastingPlanInteractor.getSelectedPlan() ?: return
            fastingPlan = plan

            val now = System.currentTimeMillis()
            // For example, a plan whose fastingDuration is 16 hours puts the end 57,600,000 ms
            // after now. The change flags stay false, so these prefilled times alone do not show
            // Save.
            val end = now + plan.fastingDuration().toMillis()

            updateState {
                copy(
                    fastingStartTimestamp = now,
                    fastingEndTimestamp = end,
                )
            }
        }
    }

    private suspend fun ReducerBase<FastingEditingState, UiEvent>.validateFasting() {
        val start = state.fastingStartTimestamp
        val end = state.fastingEndTimestamp
        if (start == null || end == null) {
            sendEffect(ShowErrorOnSave, true)
            return
        }
        // Only a start after the end is rejected; equal times pass and give a zero duration.
        if (start > end) {
            sendEffect(ShowErrorCorrectTime, true)
            return
        }

        val id = fastingId
        val fastingSession = if (id != null) {
            // A stored fast is read again so its other fields survive the copy; if it is gone,
            // save ends with no effect and the screen stays open.
            getFastingByIdInteractor.getFastingById(id) ?: return
        } else {
            // The placeholder times are replaced by the copy below.
            FastingSession(generateUuid(), LocalDateTime.now(), LocalDateTime.now(), 0, fastingPlan?.id ?: 0, "", false)
        }

        // copy keeps the session's other fields and replaces the times, their duration and the mood.
        persistFastingInteractor.execute(
            fastingSession.copy(
                startFastingDate = DateUtils.epochMillisToLocalDateTime(start),
                endFastingDate = DateUtils.epochMillisToLocalDateTime(end),
                emoji = state.feeling,
                fastDurationMillis = end - start,
            )
        ).collect()
        // Reached only after collect has consumed the whole persist flow; if that flow throws, the
        // screen does not navigate back.
        sendEffect(MoveToPrevScreen.INSTANCE, true)
    }
}
