package app.fasting.events2

import units.UnitSystem
import fasting.FastingState2

/**
 * Not Parcelable. hydrationInfo may be null, while fastingState and units are always required.
 */
data class HydrationScreenConfig(
    val fastingState: FastingState2,
    val hydrationInfo: HydrationInfo?,
    val units: UnitSystem
)
