package app.occasion

import app.hilt.fragment.UiEventHandler
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.onboarding.zenleto.occasion.RenteRenFragment

/**
 * Collects [flow] for RenteRenFragment into a UiEventHandler with index 4.
 */
suspend fun collectRenteRen(
    flow: Flow<Any>,
    bufferStrictly: Boolean,
    fragment: RenteRenFragment,
) {
    // With bufferStrictly set, the flow passes through distinctUntilChanged before collection; otherwise it is
    // collected unchanged.
    val source = if (bufferStrictly) flow.distinctUntilChanged() else flow
    source.collect(
        UiEventHandler(4, fragment)
    )
}
