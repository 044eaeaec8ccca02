/*
 * Collects a Boolean flow, wrapping it with buffered() when the flag is set, and feeds each value
 * to LoadingStateCollector kind 0, which sets btnNext's enabled state.
 */
package app.hilt.fragment

import app.binding.FragmentEnterEmailABinding
import coroutine.core.buffered
import kotlinx.coroutines.flow.Flow

suspend fun ButtonEnabledCollectorCoroutine(
    flow: Flow<Boolean>,
    buffered: Boolean,
    binding: FragmentEnterEmailABinding
) {
    val flow = if (buffered) {
        flow.buffered()
    } else {
        flow
    }
    flow.collect(
        LoadingStateCollector(binding, 0)
    )
}
