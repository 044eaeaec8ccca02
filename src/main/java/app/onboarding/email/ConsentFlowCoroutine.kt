package app.onboarding.email

import app.ui.collectors.ViewStateCollector
import coroutine.core.l0_2
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.onboarding.zenleto.email.EmailConsentFragment

// The flag selects whether the source is passed through l0_2.I1 before collecting.
suspend fun consentFlowCoroutine(consentFlow: Flow<Any?>, consentGiven: Boolean, fragment: EmailConsentFragment)
 = when(consentGiven) {
        // Both branches end in the same collect, which suspends until the chosen flow completes.
        true -> l0_2.I1(consentFlow)
        false -> consentFlow
    }.collect(ViewStateCollector(26, fragment))
