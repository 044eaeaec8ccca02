package app.hydration

import app.fasting.events2.HydrationInfo
import app.fasting.events2.HydrationScreenConfig
import fasting.FastingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import units.UnitSystem

/** Pairs each fasting state and unit system with [hydrationInfo] into a screen config. */
fun Flow<Pair<FastingState, UnitSystem>>.toScreenConfig(
    hydrationInfo: HydrationInfo,
): Flow<HydrationScreenConfig> =
    map { (fastingState, unitSystem) -> HydrationScreenConfig(fastingState, hydrationInfo, unitSystem) }
