package app.onboarding.listeners

import app.binding.EmailAEvidenceBinding
import app.hilt.fragment.UiEventHandler
import coroutine.core.l0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ConditionalFlowCollector(
    val flow: Flow<*>,
    val shouldConvert: Boolean,
    val binding: EmailAEvidenceBinding
) {

    /**
     * Suspends until the flow completes. Every value goes to a single UiEventHandler built with
     * kind 3 and the binding.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val convertedFlow = if (shouldConvert) {
            l0_2.I1(flow)
        } else {
            flow
        }
        convertedFlow.collect(UiEventHandler(3, binding))
    }
}
