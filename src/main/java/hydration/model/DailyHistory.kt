package hydration.model

import hydration2.HydrationCategory
import hydration2.HydrationSubtype
import java.time.LocalDate
import java.time.LocalTime
import units.UnitSystem

/**
 * One logged drink: its total volume and the part of it that counts towards hydration, in both
 * unit systems.
 */
data class DailyHistory(
    val entryId: String,
    val date: LocalDate,
    val time: LocalTime,
    val liquidCategory: HydrationCategory,
    val liquidTypeCategory: HydrationSubtype,
    val totalVolumeMl: Float,
    val totalVolumeOz: Float,
    val hydrationVolumeOz: Float,
    val hydrationVolumeMl: Float,
    val isSynchronized: Boolean,
    val caloriesBurned: Int,
    val units: UnitSystem = UnitSystem.METRIC,
)
