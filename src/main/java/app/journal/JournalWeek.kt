/*
 * Groups the days of one journal week in a map keyed by Long, along with the week's selection flag
 * and start timestamp.
 */
package app.journal

data class JournalWeek(
    val daysOfWeek: Map<Long, JournalDayOfWeek>,
    val isSelected: Boolean,
    val startWeekTimestamp: Long
)
