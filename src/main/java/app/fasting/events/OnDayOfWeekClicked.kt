/*
 * Calendar event carrying the JournalDayOfWeek that was clicked in the week strip.
 */
package app.fasting.events

import app.journal.JournalDayOfWeek

data class OnDayOfWeekClicked(
    val dayOfWeek: JournalDayOfWeek
) : CalendarEvent()
