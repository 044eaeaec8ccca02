/*
 * Collects a Boolean loading flow, optionally buffered, and applies each value through
 * LoadingStateCollector kind 1. This toggles the progress, next and back views.
 */
package app.hilt.fragment

import app.binding.FragmentEnterEmailABinding
import coroutine.core.buffered
import kotlinx.coroutines.flow.Flow

suspend fun ProgressCollectorCoroutine(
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
        LoadingStateCollector(binding, 1)
    )
}
