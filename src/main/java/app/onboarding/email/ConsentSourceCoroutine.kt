package app.onboarding.email

import app.ui.collectors.ViewStateCollector
import app.binding.EmailConsentBinding
import coroutine.core.l0_2
import kotlinx.coroutines.flow.Flow

// The flag selects whether the source is passed through l0_2.I1 before collecting.
suspend fun consentSourceCoroutine(source: Flow<Any?>, enable: Boolean, binding: EmailConsentBinding)
 = when(enable) {
        // Only the source differs; both branches share collection with ViewStateCollector(27,
        // binding).
        true -> l0_2.I1(source)
        false -> source
    }.collect(ViewStateCollector(27, binding))
