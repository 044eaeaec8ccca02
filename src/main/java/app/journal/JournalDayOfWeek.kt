/*
 * Describes one day cell of a journal week, with its timestamp, labels and display flags.
 */
package app.journal

data class JournalDayOfWeek(
    val dayTimestamp: Long,
    val dayOfWeek: String,
    val dayOfMonth: Int,
    val hasData: Boolean,
    val isSelected: Boolean,
    val isAvailable: Boolean,
    val isToday: Boolean
)
