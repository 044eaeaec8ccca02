package app.fasting.complete

import app.fasting.usecase.PersistFastingLambda
import app.mapper2.UnitsFlow
import fasting.Fasting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import tech.torravel.fastingapp.ui.fasting.complete.FastingCompleteViewModel

class CompleteStateCollectLambda(
    private val viewModel: FastingCompleteViewModel,
    private val state: Fasting,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Persists the fasting captured at launch, not a later state value, and passes each emission
     * to the collector with phase 1.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        val localObj = viewModel
        UnitsFlow(
            flow(PersistFastingLambda(localObj.persistFastingInteractor, state, null)),
            24,
        ).collect(
            FastingCompleteCollector2(
                viewModel = localObj,
                phase = 1,
            )
        )
    }
}
