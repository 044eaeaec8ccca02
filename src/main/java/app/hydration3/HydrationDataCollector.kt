/*
 * Feeds a stream of nullable HydrationDay values into a HydrationDataSink built from the
 * collector's reducer, view model, cup and glass options, settings and liquid type, and run
 * suspends for as long as that stream is collected.
 */
package app.hydration3

import app.hydration.model.LiquidSettings
import app.fasting.events2.FastingEvent
import app.fasting.events2.HydrationState
import app.hydration.model.LiquidTypeItem
import app.state4.ReducerBase
import coroutine.core.l0_2
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.hydration.HydrationViewModel

class HydrationDataCollector(
    private val flow: Flow<HydrationDay?>,
    private val unit: Boolean,
    private val int: ReducerBase<HydrationState, FastingEvent>,
    private val viewModel: HydrationViewModel,
    private val cupOptions: List<Int>,
    private val glassOptions: List<Int>,
    private val goal: LiquidSettings,
    private val intake: LiquidTypeItem,
) {
    suspend fun run() {
        // The unit flag only chooses whether the stream is first wrapped by l0_2.I1; the sink
        // never receives it.
        val flow2 = if (unit) {
            l0_2.I1(flow)
        } else {
            flow
        }
        // goal becomes the sink's date and intake its hydrationCapacity.
        val datacollector = HydrationDataSink(
            int = int,
            viewModel = viewModel,
            cupOptions = cupOptions,
            glassOptions = glassOptions,
            date = goal,
            hydrationCapacity = intake,
        )
        // A fresh sink is built on each call to run.
        flow2.collect(datacollector)
    }
}
