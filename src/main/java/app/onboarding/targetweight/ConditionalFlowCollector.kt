package app.onboarding.targetweight

import app.binding.FragmentObUserFieldABinding
import app.hilt.fragment.UiEventHandler
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow

internal class ConditionalFlowCollector<T>(
    private val flow: Flow<T>,
    private val transformFlow: Boolean,
    private val fragmentBinding: FragmentObUserFieldABinding,
) {
    suspend fun collect() {
        // The flow is passed through the operator only when the flag is set.
        val source = if (transformFlow) flow.distinctUntilChanged() else flow
        // Suspends the caller until the flow completes or the collecting coroutine is cancelled.
        source.collect(UiEventHandler(9, fragmentBinding))
    }
}
