/*
 * Collects a flow of arbitrary values, first wrapping it with buffered() when the flag is set.
 * Each value is passed to a SwitchingLambda constructed with the fragment, the binding and the
 * selector 7.
 */
package app.hilt.fragment

import app.binding.FragmentEnterEmailABinding
import coroutine.core.buffered
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.onboarding.zenleto.email_a.EnterEmailAFragment

suspend fun StateCollectorCoroutine(
    flow: Flow<Any?>,
    buffered: Boolean,
    fragment: EnterEmailAFragment,
    binding: FragmentEnterEmailABinding
) {
    val flow = if (buffered) {
        flow.buffered()
    } else {
        flow
    }
    flow.collect(
        SwitchingLambda(
            fragment,
            7,
            binding,
        )
    )
}
