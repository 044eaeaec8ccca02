/*
 * Carries hydration dashboard values: integer max and progress, float titles, and their units.
 */
package app.meal3

import units.UnitSystem

data class HydrationDashboardData(
    val units: UnitSystem,
    val max: Int,
    val progress: Int,
    val maxTitle: Float,
    val progressTitle: Float,
)
