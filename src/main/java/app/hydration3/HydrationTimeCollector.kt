package app.hydration3

import app.fasting.events2.FastingEvent
import app.fasting.events2.HydrationState
import app.state4.ReducerBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow
import java.time.LocalDateTime
import tech.torravel.fastingapp.ui.hydration.HydrationViewModel
import kotlin.coroutines.Continuation

/**
 * The time picked for the drink (OnEditTimeSelected): sets it, and for each value of [flow] whether
 * the stop-fasting tip shows.
 */
class HydrationTimeCollector(
    private val localDateTime: LocalDateTime,
    completion: Continuation<*>?,
    private val flow: Flow<Boolean>,
    private val viewModel: HydrationViewModel,
    private val reducer: ReducerBase<HydrationState, FastingEvent>,
    private val skipRepeats: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When skipRepeats is true the flow goes through distinctUntilChanged; otherwise it is collected as is.
        val source = if (skipRepeats) {
            flow.distinctUntilChanged()
        } else {
            flow
        }
        // Suspends until the flow completes or the coroutine is cancelled.
        source.collect { showTip ->
            reducer.updateState { viewModel.computeState(copy(selectedDateTime = localDateTime, needToShowStopFastingTip = showTip)) }
        }
    }
}
