package app.ui4

import app.notification.permission.ReminderType
import app.reminders2.NotificationData
import calendar.toDayKey
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * The reminder's entries of the remote reminders config, named after its type's key ("_on",
 * "_time"; hydration has a start, end and interval in minutes, weight its day, read back only
 * with the "weekly" frequency).
 */
fun NotificationData.toReminderMap(): Map<String, Any?> {
    val timeFormat = DateTimeFormatter.ofPattern("HH:mm")
    val key = type.key
    return when (type) {
        ReminderType.HYDRATION -> mapOf(
            "${key}_on" to isEnabled,
            "${key}_start_time" to time?.let { LocalTime.ofSecondOfDay(it).format(timeFormat) },
            "${key}_end_time" to endTime?.let { LocalTime.ofSecondOfDay(it).format(timeFormat) },
            "${key}_interval" to intervalInSeconds?.let { it / 60 },
        )
        ReminderType.WEIGHT -> mapOf(
            "${key}_on" to isEnabled,
            "${key}_time" to time?.let { LocalTime.ofSecondOfDay(it).format(timeFormat) },
            "${key}_frequency" to dayOfWeek?.let { "weekly" },
            "${key}_days" to listOfNotNull(dayOfWeek?.toDayKey()),
        )
        else -> mapOf(
            "${key}_on" to isEnabled,
            "${key}_time" to time?.let { LocalTime.ofSecondOfDay(it).format(timeFormat) },
        )
    }
}
