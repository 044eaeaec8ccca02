/*
 * Persists a given Fasting through the view model's persist interactor and collects the resulting
 * flow with a FastingCompleteCollector2, so invoke suspends until that flow completes.
 */
package app.fasting.complete

import fasting.Fasting
import kotlinx.coroutines.CoroutineScope
import tech.torravel.fastingapp.ui.fasting.complete.FastingCompleteViewModel

class CompleteStateCollectLambda(
    private val viewModel: FastingCompleteViewModel,
    private val state: Fasting,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        (
            viewModel.persistFastingInteractor.execute(state)
        ).collect(
            FastingCompleteCollector2(
                viewModel,
                1,
            )
        )
    }
}
