/*
 * Day entry for a liquid intake. It stores total and hydration volumes in both ounces and
 * millilitres next to a UnitSystem, plus category, subtype, percent, calories and a sync flag; id
 * and timestamp go to DayEntry.
 */
package app.fasting.events

import hydration2.HydrationCategory
import hydration2.HydrationSubtype
import units.UnitSystem

data class Hydration(
    val id: Int,
    val hydrationId: String,
    val liquidCategory: HydrationCategory,
    val liquidTypeCategory: HydrationSubtype,
    val totalVolumeOz: Float,
    val totalVolumeMl: Float,
    val hydrationVolumeOz: Float,
    val hydrationVolumeMl: Float,
    val hydrationPercent: Int,
    val caloriesAmount: Int,
    val isSynchronized: Boolean,
    val units: UnitSystem,
    override val timestamp: Long,
) : DayEntry(id, timestamp)
