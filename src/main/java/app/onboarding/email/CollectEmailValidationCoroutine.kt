/*
 * Collects a flow into a ViewStateCollector of kind 29 aimed at the email fragment, suspending
 * until the flow completes or the collecting coroutine is cancelled.
 */
package app.onboarding.email

import app.ui.collectors.ViewStateCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.onboarding.zenleto.email.EnterEmailFragment

@Suppress("DuplicatedCode")
suspend fun collectEmailValidation(
    flow: Flow<Any?>,
    shouldDistinct: Boolean,
    fragment: EnterEmailFragment
)  {
    // The flow is transformed first only when requested
    val targetFlow: Flow<Any?> = if (shouldDistinct) {
        // Only consecutive equal values are dropped, so A, A, B, A reaches the collector as A, B,
        // A.
        flow.distinctUntilChanged()
    } else {
        flow
    }
    targetFlow.collect(
        ViewStateCollector(
            kind = 29,
            target = fragment
        )
    )
}
