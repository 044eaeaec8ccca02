/*
 * Runs the persist-fasting interactor on the given fasting data, wraps the resulting flow in a
 * TransformedFlow with the argument 25, and collects it with a FastingResultCollector that reports
 * through the event sink.
 */
package app.actions

import fasting.Fasting
import app.flow.TransformedFlow
import app.mvi.EventScope
import kotlinx.coroutines.CoroutineScope
import tech.torravel.fastingapp.ui.fasting.edit.FastingEditingViewModel

internal class FastingEditingCollector(
    private val viewModel: FastingEditingViewModel,
    private val dataSource: Fasting,
    private val eventSink: EventScope,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val persistFlow = viewModel.persistFastingInteractor.execute(dataSource)
        TransformedFlow(persistFlow, 25).collect(FastingResultCollector(viewModel, 0, eventSink))
    }
}
