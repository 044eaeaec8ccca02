package app.core2

import java.time.LocalDateTime

/** Steps one day at a time from start up to and including endInclusive. */
internal class DateTimeRangeIterator(start: LocalDateTime, private val endInclusive: LocalDateTime) : Iterator<LocalDateTime> {
    private var next = start

    override fun hasNext(): Boolean = !next.isAfter(endInclusive)

    override fun next(): LocalDateTime {
        val current = next
        next = next.plusDays(1)
        return current
    }
}
