package app.flow.transform

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that passes every value of [source] through the [SuspendTransform] of [kind].
 */
class Flow2(val source: Flow<*>, val kind: Int) : Flow<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        (source as Flow<Any?>).collect(SuspendTransform(collector, kind))
    }
}
