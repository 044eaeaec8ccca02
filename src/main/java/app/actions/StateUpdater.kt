/*
 * Builds a state reducer that writes one picked date-time into the editing state as epoch
 * milliseconds. It marks on the view model which boundary changed and emits a side effect before
 * returning the copy.
 */
package app.actions

import app.analytics.toEpochMillis
import app.fasting2.FastingEditingState
import app.mvi.StateScope
import app.viewmodel.EditingSideEffect
import java.time.LocalDateTime
import tech.torravel.fastingapp.ui.fasting.edit.FastingEditingViewModel

internal class StateUpdater(
    private val viewModel: FastingEditingViewModel,
    private val eventHandler: StateScope,
    private val dateTime: LocalDateTime,
    private val eventType: Int,
) : (FastingEditingState) -> FastingEditingState {

    override fun invoke(state: FastingEditingState): FastingEditingState {
        // Type 0 updates the end timestamp; any other value updates the start, leaving the other
        // boundary untouched.
        return when (eventType) {
            0 -> {
                viewModel.isEndDateTimeChanged = true
                eventHandler.sideEffect(EditingSideEffect(21, viewModel))
                state.copy(fastingEndTimestamp = dateTime.toEpochMillis())
            }
            else -> {
                viewModel.isStartDateTimeChanged = true
                eventHandler.sideEffect(EditingSideEffect(21, viewModel))
                state.copy(fastingStartTimestamp = dateTime.toEpochMillis())
            }
        }
    }
}
