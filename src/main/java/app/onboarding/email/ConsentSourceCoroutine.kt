package app.onboarding.email

import app.ui.collectors.ViewStateCollector
import app.binding.EmailConsentBinding
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow

// The flag selects whether the source is passed through distinctUntilChanged before collecting.
suspend fun consentSourceCoroutine(source: Flow<Any?>, enable: Boolean, binding: EmailConsentBinding)
 = when(enable) {
        // Only the source differs; both branches share collection with ViewStateCollector(27,
        // binding).
        true -> source.distinctUntilChanged()
        false -> source
    }.collect(ViewStateCollector(27, binding))
