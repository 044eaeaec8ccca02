/*
 * Runs the view model's delete interactor for one fasting record inside a coroutine.
 */
package app.history

import fasting.Fasting
import kotlinx.coroutines.CoroutineScope
import tech.torravel.fastingapp.ui.fasting.history.FastingHistoryViewModel

class FastingHistoryLoadCoroutine(
    val viewModel: FastingHistoryViewModel,
    val request: Fasting,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val flow = viewModel.deleteFastingInteractor.invoke(request)
        // Emissions are passed to EventIgnorer, and the coroutine suspends for as long as the flow
        // is collected.
        flow.collect(EventIgnorer)
    }
}
