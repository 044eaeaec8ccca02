package app.ui4

import app.core2.DateRange
import java.time.LocalDate

/** The value, or null when it is negative (an index that was not found). */
fun nullIfNegative(value: Int): Int? = if (value < 0) null else value

/** Every date from [start] to [endInclusive]. */
internal fun toDateRange(start: LocalDate, endInclusive: LocalDate): DateRange = DateRange(start, endInclusive)
