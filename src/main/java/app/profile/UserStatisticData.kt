/*
 * Holds the values shown in the profile statistics, where the three weights and the units may be
 * null.
 */
package app.profile

import units.UnitSystem

data class UserStatisticData(
    val startWeight: Double?,
    val weight: Double?,
    val targetWeight: Double?,
    val units: UnitSystem?,
    val maxFastingDuration: Long,
    val fastingDurationForAllTheTime: Long,
    val fastingCount: Int,
)
