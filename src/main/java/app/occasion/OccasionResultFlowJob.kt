package app.occasion

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.onboarding.zenleto.occasion.OccasionResultFragment

/**
 * Collects [flow] into the result screen's subtitle handler (OccasionResultUiCollector index 0).
 */
suspend fun collectOccasionResult(flow: Flow<Any?>, bufferStrictly: Boolean, fragment: OccasionResultFragment) {
    // With bufferStrictly set, repeated values are dropped (distinctUntilChanged); every value goes to the
    // subtitle handler.
    val source = if (bufferStrictly) flow.distinctUntilChanged() else flow
    source.collect(
        OccasionResultUiCollector(
            index = 0,
            fragment = fragment,
        )
    )
}
