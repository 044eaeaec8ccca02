package app.ui4

import app.core2.DateRange
import java.time.LocalDate

/** Every date from [start] to [endInclusive]. */
internal fun toDateRange(start: LocalDate, endInclusive: LocalDate): DateRange = DateRange(start, endInclusive)
