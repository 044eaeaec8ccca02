/*
 * Runs animateHydrationSteps with the retry count, a kind-0 handler for the fasting button status,
 * and a loader that saves fastings.
 */
package app.viewmodel

internal class LoadCoroutine(private val viewModel: DataSyncSection, private val retries: Int) {
    suspend operator fun invoke() {
        val handler = EventHandlerFunction(viewModel, 0)
        val loader = PeriodicLoadCoroutine(viewModel)
        viewModel.animateHydrationSteps(viewModel, retries, handler, loader)
    }
}
