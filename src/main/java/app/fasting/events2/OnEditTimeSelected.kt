/*
 * A fasting event that carries a date-time for editing.
 */
package app.fasting.events2

import java.time.LocalDateTime

/**
 * dateTime is nullable, so receivers must handle null.
 */
data class OnEditTimeSelected(
    val dateTime: LocalDateTime?
) : FastingEvent()
