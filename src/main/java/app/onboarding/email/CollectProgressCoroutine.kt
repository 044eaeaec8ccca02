/*
 * Feeds Boolean loading flags into case 1 of EmailStateCollector, optionally after dropping
 * consecutive duplicates; a non-Boolean value makes the cast in emit throw.
 */
package app.onboarding.email

import app.binding.FragmentEnterEmailBinding
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow

suspend fun collectProgress(
    flow: Flow<Any?>,
    shouldUseDistinctUntilChanged: Boolean,
    binding: FragmentEnterEmailBinding
)  {
    // The flow is transformed first only when requested
    val targetFlow: Flow<Any?> =
        if (shouldUseDistinctUntilChanged) flow.distinctUntilChanged() else flow
    targetFlow.collect(EmailStateCollector(binding, 1))
}
