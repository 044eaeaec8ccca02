package coroutine.core

import calendar.toDayKey
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.format.DateTimeParseException

/**
 * Parsers of the text the reminders config sends.
 */
object RemindersConfigParsers {

    /** "08:30" as the reminders config sends it; null when the text is missing or does not parse. */
    @JvmStatic
    fun parseLocalTime(text: String?): LocalTime? = try {
        text?.let { LocalTime.parse(it) }
    } catch (e: DateTimeParseException) {
        null
    }

    /** The day named by its reminders-config key ("mon"); null for any other text. */
    @JvmStatic
    fun parseDayOfWeek(key: String): DayOfWeek? = DayOfWeek.entries.firstOrNull { it.toDayKey() == key }
}
