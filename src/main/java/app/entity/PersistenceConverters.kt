/*
 * Converts java.time values to and from epoch milliseconds, and string lists to and from one
 * comma-joined string. Null maps to null both ways. Times use the device's current zone, so a zone
 * change between write and read shifts the day or time read back.
 */
package app.entity

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Type converters of the persistence database: days and date-times as epoch milliseconds in the
 * device zone, string lists as comma-separated text.
 */
class PersistenceConverters {
    companion object {
        @JvmStatic
        fun toEpochMillis(date: LocalDate?): Long? =
            date?.atStartOfDay(ZoneId.systemDefault())?.toInstant()?.toEpochMilli()

        @JvmStatic
        fun toLocalDate(millis: Long?): LocalDate? =
            millis?.let { Instant.ofEpochMilli(it).atZone(ZoneId.systemDefault()).toLocalDate() }

        @JvmStatic
        fun toEpochMillisTime(dateTime: LocalDateTime?): Long? =
            dateTime?.atZone(ZoneId.systemDefault())?.toInstant()?.toEpochMilli()

        @JvmStatic
        fun toLocalDateTime(millis: Long?): LocalDateTime? =
            millis?.let { LocalDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault()) }

        @JvmStatic
        fun joinWithCommas(values: List<String>?): String? = values?.joinToString(",")

        /**
         * Empty text gives an empty list, which matches joinWithCommas of an empty list; splitting
         * it would give one blank item instead.
         */
        @JvmStatic
        fun splitCommaList(value: String?): List<String>? =
            value?.let { if (it.isEmpty()) emptyList() else it.split(",") }
    }
}
