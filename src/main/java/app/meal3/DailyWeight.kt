/*
 * Pairs a recorded weight with the date and time in createdEt.
 */
package app.meal3

import java.time.LocalDateTime

data class DailyWeight(
    val createdEt: LocalDateTime,
    val weight: Float
)
