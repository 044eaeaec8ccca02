package extensions

import java.time.LocalDate

/** Every day from start through end, both included (empty when end is before start). */
fun dateRange(start: LocalDate, end: LocalDate): List<LocalDate> =
    generateSequence(start) { it.plusDays(1) }.takeWhile { !it.isAfter(end) }.toList()
