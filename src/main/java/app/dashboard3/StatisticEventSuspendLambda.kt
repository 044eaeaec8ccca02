/*
 * Bridges the fragment's launched effect to its view model. It reads the fragment's view model and
 * context only when it runs, so it must run while the fragment is attached, since requireContext
 * throws otherwise.
 */
package app.dashboard3

import permissions.canRunForeground
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.statistics.log.OnStepsTrackPermissionUpdate
import app.statistics.log.OnViewCreated

/**
 * Runs each time the LaunchedEffect starts. It sends OnViewCreated first, then the current
 * permission state.
 */
internal class StatisticEventSuspendLambda(
    private val statisticFragment: StatisticFragment,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        statisticFragment.viewModel.onEvent(OnViewCreated.INSTANCE)
        val viewModel = statisticFragment.viewModel
        // The flag is whatever canRunForeground reports at that moment; no permission is requested
        // here.
        val hasNotificationPermission: Boolean =
            statisticFragment.requireContext().canRunForeground()
        viewModel.onEvent(
            OnStepsTrackPermissionUpdate(hasNotificationPermission),
        )
    }
}
