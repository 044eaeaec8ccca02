/*
 * A UI event that asks for a date-time dialogue, seeded with dateTime.
 */
package app.fasting.events2

import java.time.LocalDateTime

data class ShowHydrationDateTimeDialogue(
    val dateTime: LocalDateTime
) : UiEvent()
