/*
 * Yields each day from the start date to the end date, both included. A start after the end yields
 * nothing.
 */
package app.core2

import java.time.LocalDate

class DateRangeIterator(
    private var current: LocalDate,
    private val endDate: LocalDate
) : Iterator<LocalDate> {
    override fun hasNext(): Boolean = current <= endDate
    override fun next(): LocalDate {
        val value = current
        current = current.plusDays(1)
        return value
    }
}
