/*
 * Calendar event that carries a single journal day-of-week value.
 */
package app.calendar.events

import app.journal.JournalDayOfWeek

data class OnDayClicked(val day: JournalDayOfWeek) : CalendarEvent()
