/*
 * Holds two LocalDateTime bounds as an inclusive range that can be iterated through
 * DateTimeRangeIterator.
 */
package app.core2

import app.pedometer.util.isAfterDate
import app.pedometer.util.isBeforeDate
import java.time.LocalDateTime
import kotlin.ranges.ClosedRange

class DateTimeRange(override val start: LocalDateTime, override val endInclusive: LocalDateTime) : ClosedRange<LocalDateTime>, Iterable<LocalDateTime> {

    /**
     * Membership is decided by the isAfterDate and isBeforeDate helpers plus explicit equality, so
     * both bounds count as inside; isEmpty, by contrast, uses natural ordering.
     */
    override fun contains(value: LocalDateTime): Boolean {
        return (value.isAfterDate(start) || value == start) &&
            (value.isBeforeDate(endInclusive) || value == endInclusive)
    }

    override fun isEmpty(): Boolean = start > endInclusive

    override fun iterator(): Iterator<LocalDateTime> = DateTimeRangeIterator(start, endInclusive)

}
