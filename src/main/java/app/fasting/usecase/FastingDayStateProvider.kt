package app.fasting.usecase

import app.coroutines.GetFastingsForDayUseCase
import app.coroutines.ObserveFastingState
import app.flow.transform.Flow2
import app.loadingscreen.ViewModelActionLambda
import coroutine.core.CoroutineUtils
import flows.ChannelState
import java.time.LocalDateTime

class FastingDayStateProvider(
    private val getFastingByDayInteractor: GetFastingsForDayUseCase,
    private val getFastingStateInteractor: ObserveFastingState,
) {

    /**
     * Combines the observed fasting state with the sessions on the clicked date's day. The time
     * part reaches only the lambda, as selectedDateTime.
     */
    fun getFastingDayState(clickedDate: LocalDateTime): ChannelState {
        val stateFlow = Flow2(getFastingStateInteractor.observeState(CoroutineUtils.trigger(Unit)), 20)
        val dayFlow = Flow2(getFastingByDayInteractor.getFastingsForDay(clickedDate.toLocalDate()), 21)
        return ChannelState(
            source2 = dayFlow,
            source = stateFlow,
            lambda = ViewModelActionLambda(
                selectedDateTime = clickedDate,
                null,
                9,
            ),
            1,
        )
    }
}
