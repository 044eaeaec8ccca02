package app.hydration.portion

import app.sync4.DateUtils
import java.time.LocalDate

/**
 * The daily_history date converter: a date is stored as the epoch millis of its UTC start of day.
 */
class DailyHistoryConverter {
    fun toLocalDate(millis: Long?): LocalDate? {
        return if (millis != null) DateUtils.epochMillisToLocalDate(millis) else null
    }

    fun toTimestamp(date: LocalDate?): Long? {
        return if (date != null) DateUtils.localDateToEpochMillis(date) else null
    }
}
