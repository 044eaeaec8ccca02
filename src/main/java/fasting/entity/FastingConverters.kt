package fasting.entity

import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId

/**
 * Type converters of the fasting database: dates as epoch milliseconds in the device zone, times
 * of day as ISO text.
 */
class FastingConverters {
    companion object {
        @JvmStatic
        fun fromEpochMillisTime(millis: Long?): LocalDateTime? =
            millis?.let { LocalDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault()) }

        @JvmStatic
        fun toEpochMillisTime(dateTime: LocalDateTime?): Long? =
            dateTime?.atZone(ZoneId.systemDefault())?.toInstant()?.toEpochMilli()

        @JvmStatic
        fun fromLocalTime(time: LocalTime?): String? = time?.toString()

        @JvmStatic
        fun toLocalTime(value: String?): LocalTime? = value?.let { LocalTime.parse(it) }
    }
}
