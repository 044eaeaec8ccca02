/*
 * Runs RefreshSuspend under NonCancellable, so the flag reset completes even if the caller's
 * coroutine is cancelled mid-call.
 */
package app.dashboard

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import tech.torravel.fastingapp.ui.dashboard.DashboardViewModel

internal class LaunchRefreshSuspend(
    private val viewModel: DashboardViewModel,
) {

    suspend fun invoke() {
        withContext(NonCancellable) {
            RefreshSuspend(viewModel).invoke()
        }
    }
}
