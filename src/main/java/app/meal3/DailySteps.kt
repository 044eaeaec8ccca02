/*
 * Holds one day's step count with its calories, distance and time.
 */
package app.meal3

import java.time.LocalDate

data class DailySteps(
    val date: LocalDate,
    val steps: Int,
    val calories: Double,
    val distance: Double,
    val time: Long,
)
