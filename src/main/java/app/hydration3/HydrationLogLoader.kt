/*
 * Collects the screen-config flow and hands each config to a HydrationLogCollector built with the
 * view model, the state store and the fallback time. When wrapFlow is set, consecutive equal
 * configs are dropped first, so an unchanged config does not reset the screen state.
 */
package app.hydration3

import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import app.fasting.events2.FastingEvent
import app.fasting.events2.HydrationScreenConfig
import app.fasting.events2.HydrationState
import app.state4.ReducerBase
import tech.torravel.fastingapp.ui.hydration.HydrationViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.coroutines.Continuation

class HydrationLogLoader(
    private val time: LocalDateTime,
    completion: Continuation<*>?,
    private val flow: Flow<HydrationScreenConfig>,
    private val viewModel: HydrationViewModel,
    private val stateStore: ReducerBase<HydrationState, FastingEvent>,
    private val wrapFlow: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val result = if (wrapFlow) flow.distinctUntilChanged() else flow
        // collect suspends until the flow completes or the coroutine is cancelled.
        result.collect(
            HydrationLogCollector(
                viewModel,
                stateStore,
                time
            )
        )
    }
}
