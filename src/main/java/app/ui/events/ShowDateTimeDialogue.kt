/*
 * Event carrying the date and time handed to a date-time dialog.
 */
package app.ui.events

import java.time.LocalDateTime

data class ShowDateTimeDialogue(
    val dateTime: LocalDateTime,
) : BaseEvent()
