/*
 * Shared base for wheel time pickers. It builds a lazy list of every minute of the day, formatted
 * for the device's 12/24-hour setting, and converts between LocalTime and wheel positions.
 * Subclasses restore a stored time through setPickerTime in bindPickers, and write the choice back
 * in saveTime from the time and dayPart strings.
 */
package app.onboarding.timepicker

import android.content.Context
import android.text.format.DateFormat
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import tech.torravel.fitapps_valuepicker.ValuePicker
import app.pedometer.util.TIME_12H_FORMATTER
import app.pedometer.util.TIME_24H_FORMATTER

abstract class TimePickerBase(
    val context: Context,
) {

    /**
     * Built on first access, so the 12/24-hour setting is read only then.
     */
    val timeOptions: Lazy<List<String>> = lazy {
        val formatter = if (DateFormat.is24HourFormat(context)) TIME_24H_FORMATTER
        else TIME_12H_FORMATTER

        // The sequence ends when adding a minute wraps to midnight, giving 1440 entries from 00:00
        // to 23:59.
        val timeRange: Sequence<LocalTime> = generateSequence(LocalTime.of(0, 0)) {
            it.plusMinutes(1).takeIf { time -> time.hour != 0 || time.minute != 0 }
        }
        return@lazy timeRange.map { it.format(formatter) }.toList()
    }

    val dayPartOptions: List<String> = listOf("AM", "PM")

    /**
     * Raw wheel strings; an empty dayPart makes parseTime use the 24-hour pattern.
     */
    var time = ""
    var dayPart = ""

    val inputLength = 14

    abstract fun getPickerIndex(): Int

    abstract fun bindPickers(pickerTime: ValuePicker, pickerDayPart: ValuePicker)

    fun setPickerTime(pickerTime: ValuePicker, pickerDayPart: ValuePicker, time: LocalTime) {
        val formatter = if (DateFormat.is24HourFormat(context)) {
            TIME_24H_FORMATTER
        } else {
            // Hours 12 to 23 count as PM. For example, 13:05 scrolls the day-part wheel to index
            // 1.
            val part = if (time.hour >= 12) "PM" else "AM"
            pickerDayPart.scrollToIndex(dayPartOptions.indexOf(part), true)
            TIME_12H_FORMATTER
        }
        // The index is found by matching the label as a string, so the lookup must use the same
        // formatter that built timeOptions.
        pickerTime.scrollToIndex(
            timeOptions.value.indexOf(time.format(formatter)),
            true,
        )
    }

    abstract fun saveTime()

    companion object {
        @JvmStatic
        fun parseTime(time: String, dayPart: String): LocalTime {
            // An empty day part selects H:mm, so "7:30" parses to 07:30. Otherwise "7:30" with
            // "PM" becomes "7:30 PM", which parses to 19:30.
            val formatter = if (dayPart.isEmpty()) {//24h
                DateTimeFormatter.ofPattern("H:mm", Locale.ENGLISH)
            } else {
                DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH)
            }
            // Trimming removes the trailing space left by an empty dayPart. Text that does not
            // parse makes LocalTime.parse throw DateTimeParseException.
            return LocalTime.parse("$time $dayPart".trim(), formatter)
        }
    }

}
