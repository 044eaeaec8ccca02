package app.hydration

import app.fasting.events2.HydrationInfo
import app.fasting.events2.HydrationScreenConfig
import fasting.FastingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import units.UnitSystem

/** Pairs each fasting state and unit system with [hydrationInfo] into a screen config. */
fun Flow<Pair<FastingState, UnitSystem>>.toScreenConfig(
    hydrationInfo: HydrationInfo,
): Flow<HydrationScreenConfig> =
    map { (fastingState, unitSystem) -> HydrationScreenConfig(fastingState, hydrationInfo, unitSystem) }

/**
 * The collector MappedFlow puts in front of [downstream]: each (fasting state, unit system) pair
 * becomes the screen config of [hydrationInfo], as [toScreenConfig] maps it. The tree shows no
 * caller of MappedFlow's other kind (mode 1), which maps the same way.
 */
class HydrationFlowCollector(
    private val downstream: FlowCollector<Any?>,
    private val hydrationInfo: HydrationInfo?,
    private val mode: Int,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        val (fastingState, unitSystem) = value as Pair<FastingState?, UnitSystem>
        downstream.emit(HydrationScreenConfig(fastingState, hydrationInfo, unitSystem))
    }
}
