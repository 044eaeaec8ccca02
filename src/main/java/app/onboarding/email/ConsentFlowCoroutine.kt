package app.onboarding.email

import app.ui.collectors.ViewStateCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.onboarding.zenleto.email.EmailConsentFragment

// The flag selects whether the source is passed through distinctUntilChanged before collecting.
suspend fun consentFlowCoroutine(consentFlow: Flow<Any?>, consentGiven: Boolean, fragment: EmailConsentFragment)
 = when(consentGiven) {
        // Both branches end in the same collect, which suspends until the chosen flow completes.
        true -> consentFlow.distinctUntilChanged()
        false -> consentFlow
    }.collect(ViewStateCollector(26, fragment))
