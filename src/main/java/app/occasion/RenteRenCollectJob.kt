/*
 * Collects a flow for RenteRenFragment into a new UiEventHandler built with index 4, passing the
 * flow through l0_2.I1 first when bufferStrictly is true.
 */
package app.occasion

import app.hilt.fragment.UiEventHandler
import coroutine.core.l0_2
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
    val source = if (bufferStrictly) l0_2.I1(flow) else flow
    source.collect(
        UiEventHandler(4, fragment)
    )
}
