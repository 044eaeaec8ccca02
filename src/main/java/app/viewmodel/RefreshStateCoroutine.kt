package app.viewmodel

internal class RefreshStateCoroutine(private val viewModel: HydrationViewModel2) {
    /**
     * Returns refreshDailyCount's result to the caller unchanged.
     */
    suspend operator fun invoke() = viewModel.refreshDailyCount()
}
