package app.occasion

import coroutine.core.l0_2
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.onboarding.zenleto.occasion.OccasionResultFragment

/**
 * Collects [flow] into the result screen's weight plan handler (OccasionResultUiCollector index 1).
 */
suspend fun collectOccasionResultDate(flow: Flow<Any?>, bufferStrictly: Boolean, fragment: OccasionResultFragment) {
    // With bufferStrictly set, the flow passes through l0_2.I1 first; every value goes to the
    // weight plan handler.
    val source = if (bufferStrictly) l0_2.I1(flow) else flow
    source.collect(
        OccasionResultUiCollector(
            index = 1,
            fragment = fragment,
        )
    )
}
