package fasting.plans.support

import kotlinx.coroutines.flow.distinctUntilChanged
import app.screens.EventForwarder
import kotlinx.coroutines.flow.Flow
import app.state4.ReducerBase

/**
 * Forwards every emitted value to the reducer through EventForwarder. shareFlow selects
 * flow.distinctUntilChanged() instead.
 */
suspend fun FastingPlansCollectCoroutine(
    flow: Flow<Any>,
    shareFlow: Boolean,
    reducer: ReducerBase,
) {
    val source = if (shareFlow) flow.distinctUntilChanged() else flow
    source.collect(EventForwarder(reducer, 3))
}
