package debugmenu

import kotlinx.coroutines.flow.Flow

suspend fun conditionalEmptyFlowCollector(source: Flow<*>, enabled: Boolean) {
    val flow = if (enabled) dq.l0_2.I1(source) else source
    // Items are collected only for their side effects and then dropped.
    flow.collect(IgnoringCollector())
}
