/*
 * Collects a flow for OccasionFragment into a new UiEventHandler built with index 5, passing the
 * flow through l0_2.I1 first when bufferStrictly is true.
 */
package app.occasion

import app.hilt.fragment.UiEventHandler
import coroutine.core.l0_2
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.onboarding.zenleto.occasion.OccasionFragment

/**
 * Collects [flow] for OccasionFragment into a UiEventHandler with index 5.
 */
suspend fun collectOccasionFragment(
    flow: Flow<Any>,
    bufferStrictly: Boolean,
    fragment: OccasionFragment,
) {
    val source = if (bufferStrictly) l0_2.I1(flow) else flow
    source.collect(
        UiEventHandler(5, fragment)
    )
}
