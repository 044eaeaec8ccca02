/*
 * Calls refreshDailyCount as one expression and returns its result to the caller.
 */
package app.viewmodel

internal class RefreshStateCoroutine(private val viewModel: DataSyncSection) {
    suspend operator fun invoke() = viewModel.refreshDailyCount()
}
