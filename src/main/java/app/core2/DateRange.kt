/*
 * Holds two LocalDate bounds as an inclusive range and delegates iteration to DateRangeIterator.
 */
package app.core2

import java.time.LocalDate

internal class DateRange(override val start: LocalDate, override val endInclusive: LocalDate) : ClosedRange<LocalDate>, Iterable<LocalDate> {

    override fun isEmpty(): Boolean = start > endInclusive

    override fun iterator(): Iterator<LocalDate> = DateRangeIterator(start, endInclusive)

}
