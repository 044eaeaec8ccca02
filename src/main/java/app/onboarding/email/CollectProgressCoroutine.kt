package app.onboarding.email

import app.binding.FragmentEnterEmailBinding
import coroutine.core.l0_2
import kotlinx.coroutines.flow.Flow

suspend fun collectProgress(
    flow: Flow<Any?>,
    shouldUseDistinctUntilChanged: Boolean,
    binding: FragmentEnterEmailBinding
)  {
    // The flow is transformed first only when requested
    val targetFlow: Flow<Any?> =
        if (shouldUseDistinctUntilChanged) l0_2.I1(flow) else flow
    // Case 1 shows progress and locks skip and back while the value is true.
    targetFlow.collect(EmailStateCollector(binding, 1))
}
