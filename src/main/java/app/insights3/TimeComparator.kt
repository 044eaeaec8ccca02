/*
 * Orders journal entries by ascending timestamp, for the merged day list.
 */
package app.insights3

import app.fasting.events.DayEntry

internal class TimeComparator : Comparator<DayEntry> {
    override fun compare(a: DayEntry, b: DayEntry): Int = compareValuesBy(a, b) { it.timestamp }
}
