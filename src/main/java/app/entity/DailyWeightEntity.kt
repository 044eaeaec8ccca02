/*
 * Immutable value holding one weight reading for a calendar date.
 */
package app.entity

import java.time.LocalDate
import java.time.LocalDateTime

data class DailyWeightEntity(
    val date: LocalDate,
    val weight: Float,
    val createdAt: LocalDateTime
)
