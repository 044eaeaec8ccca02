package app.pedometer.util

import app.core2.DateTimeRange
import java.time.LocalDateTime

/**
 * The range from [start] to [endInclusive], both ends inside.
 */
fun rangeOf(start: LocalDateTime, endInclusive: LocalDateTime): DateTimeRange = DateTimeRange(start, endInclusive)
