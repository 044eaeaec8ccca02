/*
 * Calendar event that carries the current date as a LocalDate.
 */
package app.fasting.events

import java.time.LocalDate

data class OnNewDateNow(val now: LocalDate) : CalendarEvent(){}
