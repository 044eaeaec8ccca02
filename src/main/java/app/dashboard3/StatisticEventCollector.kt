/*
 * Collects a flow into a SwitchingLambda built from the view model and handler, optionally
 * reversing the flow first.
 */
package app.dashboard3

import app.actions.SwitchingLambda
import app.coroutines.CoroutineUtils
import app.flow.Flow2
import app.state4.ReducerBase
import tech.torravel.fastingapp.ui.statistic.StatisticViewModel

suspend fun StatisticEventCollector(
    flow: Flow2<Any?>,
    reversed: Boolean,
    viewModel: StatisticViewModel,
    handler: ReducerBase<*, *, *>
) {
    // When reversed is false, the original flow is collected unchanged.
    val sourceFlow = if (reversed) CoroutineUtils.reversed(flow) else flow
    sourceFlow.collect(
        SwitchingLambda(viewModel, 17, handler)
    )
}
