/*
 * Saves the drink and portion through the log repository for the view model's current selection.
 * It then collects the resulting flow, wrapped in a TransformedFlow, with a
 * HydrationSavedCollector that sends analytics and an effect for each emission.
 */
package app.hydration3

import entities.Drink
import entities.LogSource
import entities.Portion
import kotlinx.coroutines.CoroutineScope
import operators.TransformedFlow
import store.StateStore
import tech.torravel.fastingapp.ui.hydration.HydrationViewModel

class HydrationLogSyncLoader(
    private val value: HydrationViewModel,
    private val request: StateStore,
    private val drink: Drink,
    private val relation: LogSource,
    private val portion: Portion,
    private val viewModel: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val resolvedFlow = value.logRepository.saveLog(value.selection, drink, portion)
        val transformed = TransformedFlow(resolvedFlow, 29)
        transformed.collect(HydrationSavedCollector(portion, viewModel, value, request, relation))
    }
}
