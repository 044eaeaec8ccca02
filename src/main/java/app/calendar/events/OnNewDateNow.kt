/*
 * Calendar event that carries a LocalDate value in its now property.
 */
package app.calendar.events

import java.time.LocalDate

data class OnNewDateNow(val now: LocalDate) : CalendarEvent()
