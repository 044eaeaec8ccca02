package app.occasion

import coroutine.core.l0_2
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.onboarding.zenleto.occasion.OccasionResultFragment

/**
 * Collects [flow] into the result screen's subtitle handler (OccasionResultUiCollector index 0).
 */
suspend fun collectOccasionResult(flow: Flow<Any?>, bufferStrictly: Boolean, fragment: OccasionResultFragment) {
    // With bufferStrictly set, the flow passes through l0_2.I1 first; every value goes to the
    // subtitle handler.
    val source = if (bufferStrictly) l0_2.I1(flow) else flow
    source.collect(
        OccasionResultUiCollector(
            index = 0,
            fragment = fragment,
        )
    )
}
