/*
 * Runs animateHydrationSteps with the retry count, a kind-1 handler for the hydration button
 * status, and a loader that saves hydrations.
 */
package app.viewmodel

internal class LoadWeightsCoroutine(private val viewModel: DataSyncSection, private val retries: Int) {
    suspend operator fun invoke() {
        val handler = EventHandlerFunction(viewModel, 1)
        val loader = LoadUnitsCoroutine(viewModel)
        viewModel.animateHydrationSteps(viewModel, retries, handler, loader)
    }
}
