/*
 * Holds shared date and time formatters and LocalDateTime helpers. These convert between the
 * device zone and UTC, give epoch millis, compare values, and build a label from the today,
 * yesterday or tomorrow strings or a short date.
 */
package app.pedometer.util

import android.content.Context
import app.core2.DateTimeRange
import app.sync4.DateUtils.localDateTimeToEpochMillis
import extensions.getCurrentLocale
import android.text.format.DateFormat
import fasteasy.dailyburn.fastingtracker.R
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

val DATE_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd")
val DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
val TIME_24H_FORMATTER = DateTimeFormatter.ofPattern("H:mm")
val TIME_12H_FORMATTER = DateTimeFormatter.ofPattern("h:mm")
val TIME_12H_AMPM_FORMATTER = DateTimeFormatter.ofPattern("h:mm a")
val DAY_MONTH_FORMATTER = DateTimeFormatter.ofPattern("dd.MM")

/** Formats a time of day with the device's 12- or 24-hour clock setting. */
fun formatTime(time: LocalTime, context: Context): String =
    time.format(if (DateFormat.is24HourFormat(context)) TIME_24H_FORMATTER else TIME_12H_AMPM_FORMATTER)

/**
 * Reads this value as wall-clock time in the system default zone and returns the wall-clock time
 * of the same instant in UTC.
 */
fun LocalDateTime.toUtc(): LocalDateTime{
    return this
        .atZone(ZoneId.systemDefault())
        .withZoneSameInstant(ZoneId.of("UTC"))
        .toLocalDateTime()
}

/**
 * Does the inverse of toUtc: it reads the value as UTC and returns the device-zone wall clock. For
 * example, 12:00 becomes 14:00 in a +02:00 zone.
 */
fun LocalDateTime.toLocalZone(): LocalDateTime {
    return OffsetDateTime
        .of(this, ZoneOffset.UTC)
        .atZoneSameInstant(
            ZoneId.systemDefault()
        )
        .toLocalDateTime()
}

fun LocalDateTime.formatDayAndTime(context: Context): String {
    val timeFormatted = formatTime(this.toLocalTime(), context).uppercase()
    // Only calendar dates are compared, so a value on the previous date gives -1 whatever its
    // time.
    val daysBetween = ChronoUnit.DAYS.between(today(), this.toLocalDate())

    return when (daysBetween) {
        0L -> "${context.getString(R.string.today)}, $timeFormatted"
        -1L -> "${context.getString(R.string.yesterday)}, $timeFormatted"
        1L -> "${context.getString(R.string.tomorrow)}, $timeFormatted"
        else -> {
            // The year is left out only within the current year: "3 Mar" there, "3 Mar" plus the
            // year otherwise.
            val dateFormatted = if (this.year == today().year) {
                this.toLocalDate().format(
                    DateTimeFormatter.ofPattern("d MMM", context.getCurrentLocale())
                )
            } else {
                this.toLocalDate().format(
                    DateTimeFormatter.ofPattern("d MMM yyyy", context.getCurrentLocale())
                )
            }
            "$dateFormatted, $timeFormatted"
        }
    }
}

fun LocalDateTime.toEpochMillis(): Long = localDateTimeToEpochMillis(this)

infix fun LocalDateTime.isAfterDate(other: LocalDateTime): Boolean = this.isAfter(other)

infix fun LocalDateTime.isBeforeDate(other: LocalDateTime): Boolean = this.isBefore(other)

infix fun LocalDateTime.isInRange(otherRange: DateTimeRange): Boolean {
    return otherRange.contains(this)
}
