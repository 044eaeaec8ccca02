/*
 * Mirrors the kind 1 pipeline but passes kind 2, which reaches the else branch of
 * LoadingStateCollector and applies identical loading updates.
 */
package app.hilt.fragment

import app.binding.FragmentEnterEmailABinding
import coroutine.core.buffered
import kotlinx.coroutines.flow.Flow

suspend fun ProgressVisibilityCoroutine(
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
        LoadingStateCollector(binding, 2)
    )
}
