package fasting.plans.support

import app.ui.collectors.ViewStateCollector
import coroutine.core.l0_2
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.fasting.plans.EatingWindowFragment

/**
 * Collects into a ViewStateCollector for the fragment. shareFlow decides whether l0_2.I1(flow) or
 * the flow itself is collected.
 */
suspend fun EatingWindowSharedFlowCoroutine(
    flow: Flow<Any>,
    shareFlow: Boolean,
    fragment: EatingWindowFragment,
) {
    val source = if (shareFlow) l0_2.I1(flow) else flow
    source.collect(ViewStateCollector(13, fragment))
}
