package fasting.plans.support

import coroutine.core.l0_2
import app.screens.EventForwarder
import kotlinx.coroutines.flow.Flow
import app.state4.ReducerBase

/**
 * Forwards every emitted value to the reducer through EventForwarder. shareFlow selects
 * l0_2.I1(flow) instead.
 */
suspend fun FastingPlansCollectCoroutine(
    flow: Flow<Any>,
    shareFlow: Boolean,
    reducer: ReducerBase,
) {
    val source = if (shareFlow) l0_2.I1(flow) else flow
    source.collect(EventForwarder(reducer, 3))
}
