/*
 * Tracking action carrying a logged weight value and its unit system.
 */
package app.statistics.log

import units.UnitSystem

internal data class LogWeight(
    val units: UnitSystem,
    val currentWeight: Double
) : TrackingAction()
