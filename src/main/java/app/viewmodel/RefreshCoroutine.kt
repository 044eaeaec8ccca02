/*
 * Suspending wrapper that calls refreshDailyCount on the section once per invocation.
 */
package app.viewmodel

internal class RefreshCoroutine(private val viewModel: DataSyncSection) {
    suspend operator fun invoke() {
        viewModel.refreshDailyCount()
    }
}
