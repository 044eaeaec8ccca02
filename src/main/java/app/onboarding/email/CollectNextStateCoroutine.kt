/*
 * Feeds a flow into case 2 of EmailStateCollector, which shows progress and locks the skip and
 * back buttons for each Boolean value, optionally skipping repeats.
 */
package app.onboarding.email

import app.binding.FragmentEnterEmailBinding
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow

suspend fun collectNextState(
    flow: Flow<Any?>,
    shouldUseDistinctUntilChanged: Boolean,
    fragmentEnterEmailBinding: FragmentEnterEmailBinding
) {
    // The flow is transformed first only when requested
    val targetFlow: Flow<Any?> =
        if (shouldUseDistinctUntilChanged)
            flow.distinctUntilChanged()
        else
            flow
    // Case 2 falls to the collector's else branch, which does the same as case 1.
    targetFlow.collect(EmailStateCollector(fragmentEnterEmailBinding, 2))
}
