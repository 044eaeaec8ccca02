package app.fasting.events

/**
 * On item remove
 */
data class OnJournalItemRemoveClicked(val item: DayEntry) : CalendarEvent()
