/*
 * A Parcelable snapshot of one logged drink, keyed by id, with its date and time.
 */
package app.fasting.events2

import android.os.Parcelable
import hydration2.HydrationCategory
import hydration2.HydrationSubtype
import units.UnitSystem
import kotlinx.parcelize.Parcelize
import java.time.LocalDate
import java.time.LocalTime

@Parcelize
data class HydrationInfo(
    val id: String,
    val date: LocalDate,
    val time: LocalTime,
    val liquidCategory: HydrationCategory,
    val liquidTypeCategory: HydrationSubtype,
    val totalVolumeMl: Float,
    val totalVolumeOz: Float,
    val hydrationVolumeMl: Float,
    val units: UnitSystem
) : Parcelable
