package app.occasion

import app.hilt.fragment.UiEventHandler
import kotlinx.coroutines.flow.distinctUntilChanged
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
    // With bufferStrictly set, the flow passes through distinctUntilChanged before collection; otherwise it is
    // collected unchanged.
    val source = if (bufferStrictly) flow.distinctUntilChanged() else flow
    source.collect(
        UiEventHandler(5, fragment)
    )
}
