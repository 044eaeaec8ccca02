/*
 * Day entry for a weight value and its unit system; it always passes a null id to DayEntry.
 */
package app.fasting.events

import units.UnitSystem

data class Weight(
    val weight: Double,
    val units: UnitSystem,
    override val timestamp: Long
) : DayEntry(null, timestamp)
