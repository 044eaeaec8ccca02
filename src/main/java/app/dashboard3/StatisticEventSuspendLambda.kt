package app.dashboard3

import common.hasPermission
import kotlin.ResultKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import statisticsstate.PermissionResult
import statisticsstate.ScreenShown

/**
 * Runs each time the LaunchedEffect starts. It sends ScreenShown first, then the current
 * permission state.
 */
internal class StatisticEventSuspendLambda(
    private val statisticFragment: StatisticFragment,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<*>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<*>): Any? =
        (create(scope, completion) as StatisticEventSuspendLambda).invokeSuspend(Unit)

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        StatisticEventSuspendLambda(statisticFragment, completion)

    protected override fun invokeSuspend(`$result`: Any?): Any? {
        // Rethrows if the coroutine resumed with a failure, before any event is sent.
        ResultKt.throwOnFailure(`$result`)
        statisticFragment.viewModel.onEvent(ScreenShown)
        val viewModel = statisticFragment.viewModel
        // Read fresh on every run, not cached between runs.
        val hasNotificationPermission: Boolean =
            hasPermission(statisticFragment.requireContext())
        viewModel.onEvent(
            PermissionResult(hasNotificationPermission),
        )
        return Unit
    }
}
