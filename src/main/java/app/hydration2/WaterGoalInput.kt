/*
 * Bundles weight, activity level, height, age, sex and pregnancy flags as one immutable value.
 */
package app.hydration2

data class WaterGoalInput(
    val weight: Double,
    val activityLevel: Double,
    val heightCm: Int,
    val age: Int,
    val isFemale: Boolean,
    val isPregnancy: Boolean,
)
