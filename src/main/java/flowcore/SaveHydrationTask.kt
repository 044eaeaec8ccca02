package flowcore

import app.fasting.events2.FastingEvent
import app.fasting.events2.HydrationState
import app.fasting.events2.ReactOnSavedHydrationLog
import app.fasting.events2.ShowStopFastingDialog
import app.hydration.PersistDailyHydrationSuspend
import app.hydration.SavedState
import app.hydration.SyncState
import app.meal3.ValuePeriod
import app.state4.ReducerBase
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import tech.torravel.fastingapp.ui.hydration.HydrationViewModel
import kotlin.coroutines.Continuation

/**
 * The hydration screen's save (OnSaveClicked, and StopFastingResult with the user's [approved]
 * answer): the selected drink is stored through the view model's persist interactor and the
 * screen is told (ReactOnSavedHydrationLog). A drink that is not fasting-appropriate, logged inside
 * the running fast, first asks whether to stop the fast (ShowStopFastingDialog); the tree builds
 * it with kind 1 only.
 */
class SaveHydrationTask(
    private val viewModel: HydrationViewModel,
    private val approved: Boolean?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (ReducerBase<HydrationState, FastingEvent>, CoroutineScope) -> Unit {
    override suspend fun invoke(reducer: ReducerBase<HydrationState, FastingEvent>, scope: CoroutineScope) {
        val state = reducer.state
        val liquidType = state.liquidTypeList.firstOrNull { it.isSelected } ?: return
        val portion = state.portionList.firstOrNull { it.isSelected } ?: return
        val info = viewModel.hydrationInfo
        // A new drink has no id yet; AddDrinkInteractor gives it one.
        val entry = with(viewModel) { state.findHydrationEntry(info?.id ?: "") } ?: return
        val inRunningFast = !liquidType.isFastingAppropriate &&
            viewModel.needToBreakFastingInteractor.getFastingDayState(state.selectedDateTime).first() == ValuePeriod.ACTUAL
        if (inRunningFast && approved == null) {
            viewModel.sendEffect(ShowStopFastingDialog.instance, true)
            return
        }
        flow<SyncState> { PersistDailyHydrationSuspend(viewModel.persistHydrationInteractor, info, entry, portion)(this) }
            .onEach {
                // Once the drink is stored on the device; the upload that follows may still fail.
                if (it is SavedState) {
                    val event = when (viewModel.navOrigin) {
                        R.id.journal -> "journal__hydration__edited"
                        R.id.hydration_daily_history -> "hydration_history__liquid__edited"
                        else -> "hydration__liquid__logged"
                    }
                    viewModel.trackEvent(event, null, true)
                    viewModel.sendEffect(ReactOnSavedHydrationLog(state.editMode, liquidType, inRunningFast && approved == true, state.selectedDateTime), true)
                }
            }
            .collect()
    }
}
