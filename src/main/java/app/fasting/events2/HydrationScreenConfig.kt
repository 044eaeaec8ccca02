package app.fasting.events2

import units.UnitSystem
import fasting.FastingState

/**
 * Not Parcelable. hydrationInfo may be null (a new drink), and so may fastingState (no selected plan);
 * units are always required.
 */
data class HydrationScreenConfig(
    val fastingState: FastingState?,
    val hydrationInfo: HydrationInfo?,
    val units: UnitSystem
)
