package app.dashboard3

import app.actions.SwitchingLambda
import kotlinx.coroutines.flow.distinctUntilChanged
import app.flow.transform.Flow2
import app.state4.ReducerBase
import tech.torravel.fastingapp.ui.statistic.StatisticViewModel

suspend fun StatisticEventCollector(
    flow: Flow2,
    reversed: Boolean,
    viewModel: StatisticViewModel,
    handler: ReducerBase<*, *>
) {
    // With reversed set, events come through distinctUntilChanged instead of directly from
    // flow.
    val sourceFlow = if (reversed) flow.distinctUntilChanged() else flow
    // One SwitchingLambda receives every emitted value.
    sourceFlow.collect(
        SwitchingLambda(viewModel, 17, handler)
    )
}
