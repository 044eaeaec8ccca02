/*
 * Classifies a clicked date-time as inside the active fasting (ACTUAL), inside a fasting recorded
 * for that day (PAST), or neither (NONE). ACTUAL is checked first, so it wins when both match.
 * Only the active check drops seconds and nanos from the clicked time first. The provider combines
 * the fasting-state flow with the flow of that day's fastings, and re-runs fastingDayPeriod on the
 * latest pair of lists whenever either flow emits.
 */
package app.fasting.usecase

import app.coroutines.GetFastingsForDayUseCase
import app.coroutines.ObserveFastingState
import app.flow.transform.Flow2
import app.core2.DateTimeRange
import app.meal3.ValuePeriod
import app.pedometer.util.isInRange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import java.time.LocalDateTime

class FastingDayStateProvider(
    private val getFastingByDayInteractor: GetFastingsForDayUseCase,
    private val getFastingStateInteractor: ObserveFastingState,
) {

    @Suppress("UNCHECKED_CAST")
    fun getFastingDayState(clickedDate: LocalDateTime): Flow<ValuePeriod> {
        val stateFlow = Flow2(getFastingStateInteractor.observeState(flowOf(Unit)), 20)
        val dayFlow = Flow2(getFastingByDayInteractor.getFastingsForDay(clickedDate.toLocalDate()), 21)
        // combine emits nothing until both flows have produced at least one value.
        return combine(stateFlow, dayFlow) { activeRanges, historyRanges ->
            fastingDayPeriod(activeRanges as List<DateTimeRange>, historyRanges as List<DateTimeRange>, clickedDate)
        }
    }
}

/**
 * ViewModelActionLambda kind 9, the combine step of [FastingDayStateProvider.getFastingDayState].
 */
fun fastingDayPeriod(activeRanges: List<DateTimeRange>, historyRanges: List<DateTimeRange>, baseDateTime: LocalDateTime): ValuePeriod =
                if (activeRanges.any { baseDateTime.withSecond(0).withNano(0).isInRange(it) }) ValuePeriod.ACTUAL
                else if (historyRanges.any { baseDateTime.isInRange(it) }) ValuePeriod.PAST
                else ValuePeriod.NONE
