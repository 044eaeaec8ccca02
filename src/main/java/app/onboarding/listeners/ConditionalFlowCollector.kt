/*
 * Collects a flow into a UiEventHandler built with the given binding, first dropping consecutive
 * duplicates when shouldConvert is true. invoke suspends until the flow completes or the caller is
 * cancelled.
 */
package app.onboarding.listeners

import app.binding.EmailAEvidenceBinding
import app.hilt.fragment.UiEventHandler
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ConditionalFlowCollector(
    val flow: Flow<*>,
    val shouldConvert: Boolean,
    val binding: EmailAEvidenceBinding
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val convertedFlow = if (shouldConvert) {
            flow.distinctUntilChanged()
        } else {
            flow
        }
        convertedFlow.collect(UiEventHandler(3, binding))
    }
}
