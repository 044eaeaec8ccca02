/*
 * Converts between epoch milliseconds and java.time values. Plain dates go through UTC and
 * date-times through the default zone, with extension shortcuts for each.
 */
package app.sync4

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

object DateUtils {

    val REGION_CODES: Array<String> = arrayOf("US", "LR", "MM")

    /**
     * The day is read in UTC, so the result does not depend on the device zone.
     */
    fun epochMillisToLocalDate(millis: Long): LocalDate {
        return Instant
            .ofEpochMilli(millis)
            .atZone(ZoneId.of("UTC"))
            .toLocalDate()
    }

    fun epochMillisToLocalDateTime(millis: Long): LocalDateTime {
        return Instant
            .ofEpochMilli(millis)
            .atZone(ZoneId.systemDefault())
            .toLocalDateTime()
    }

    /**
     * The inverse of epochMillisToLocalDate: it takes midnight UTC of the date, so a round trip
     * keeps the same day.
     */
    fun localDateToEpochMillis(date: LocalDate): Long {
        return date
            .atStartOfDay(ZoneOffset.UTC)
            .toInstant()
            .toEpochMilli()
    }

    fun localDateTimeToEpochMillis(dateTime: LocalDateTime): Long {
        // In a gap or overlap, getOffset returns the offset in force before the transition.
        val offset = ZoneId.systemDefault().rules.getOffset(dateTime)
        return dateTime.toInstant(offset).toEpochMilli()
    }

    fun LocalDate.toEpochMillis(): Long = localDateToEpochMillis(this)

    fun LocalDateTime.toEpochMillis(): Long = localDateTimeToEpochMillis(this)

    fun Long.toLocalDate(): LocalDate = epochMillisToLocalDate(this)

}

/**
 * A top-level alias, so callers need not bring DateUtils' member extension into scope.
 */
fun Long.epochMillisToLocalDate(): LocalDate = DateUtils.epochMillisToLocalDate(this)
