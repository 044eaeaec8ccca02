/*
 * Collects a flow with a SwitchingLambda set to case 6, passing it both the fragment and its view
 * binding, and suspends until the flow ends or the coroutine is cancelled.
 */
package app.onboarding.email

import app.actions.SwitchingLambda
import app.binding.FragmentEnterEmailBinding
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.onboarding.zenleto.email.EnterEmailFragment

@Suppress("DuplicatedCode")
suspend fun collectSubmit(
    flow: Flow<Any?>,
    shouldDistinctUntilChanged: Boolean,
    fragment: EnterEmailFragment,
    binding: FragmentEnterEmailBinding
)  {
    // The flow is transformed first only when requested
    val targetFlow: Flow<Any?> = if (shouldDistinctUntilChanged) {
        flow.distinctUntilChanged()
    } else {
        flow
    }
    // What case 6 does with each value is decided inside SwitchingLambda; this function picks the
    // case and the flow.
    targetFlow.collect(
        SwitchingLambda(
            fragment = fragment,
            caseIndex = 6,
            binding = binding
        )
    )
}
