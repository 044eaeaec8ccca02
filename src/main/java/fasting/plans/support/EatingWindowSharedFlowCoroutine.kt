package fasting.plans.support

import app.ui.collectors.ViewStateCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.fasting.plans.EatingWindowFragment

/**
 * Collects into a ViewStateCollector for the fragment. shareFlow decides whether flow.distinctUntilChanged() or
 * the flow itself is collected.
 */
suspend fun EatingWindowSharedFlowCoroutine(
    flow: Flow<Any>,
    shareFlow: Boolean,
    fragment: EatingWindowFragment,
) {
    val source = if (shareFlow) flow.distinctUntilChanged() else flow
    source.collect(ViewStateCollector(13, fragment))
}
