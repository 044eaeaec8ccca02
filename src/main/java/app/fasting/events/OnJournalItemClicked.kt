package app.fasting.events

/**
 * On item click
 */
data class OnJournalItemClicked(val item: DayEntry) : CalendarEvent()
