/*
 * Keeps the day, month and year chosen on three wheels and writes each valid combination into the
 * delegate's date picker. Value lists come from the committed date. Within the current year, past
 * months are left out, and within the current month, past days are left out too. Wheels are held
 * weakly, and the update methods clamp the stored selection into the offered range and scroll each
 * wheel to it.
 */
package app.renteren

import app.pedometer.util.today
import java.lang.ref.WeakReference
import java.text.DateFormatSymbols
import java.time.LocalDate
import java.util.Locale
import picker.FormState
import tech.torravel.fitapps_valuepicker.ValuePicker

class RenteRenPickerState(private val renteRenDelegate: DatePickerHolder) {

    val years = ArrayList<String>()
    var dayPicker: WeakReference<ValuePicker>? = null
    var monthPicker: WeakReference<ValuePicker>? = null
    var yearPicker: WeakReference<ValuePicker>? = null
    var monthOffset = 0
    var onChanged: (() -> Unit)? = null

    init {
        // Offers the current year and the next two.
        val currentYear = today().year
        (currentYear..(currentYear + 2)).forEach {
            years.add(it.toString())
        }
    }

    val dayAdapter = FormState(emptyList())
    val monthAdapter = FormState(emptyList())
    val yearAdapter = FormState(emptyList())

    var month: Int = 1
    var selectedDay: String = ""
    var selectedYear: String = ""

    fun getRenteRen(): LocalDate {
        // Falls back to three months from today when no date is set.
        return renteRenDelegate.datePicker.currentDate ?: today().plusMonths(3)
    }

    fun getDayValues(): ArrayList<String> {
        val date: LocalDate = getRenteRen()
        // Only the current month starts at today: if today is the 20th of a 30-day month, the list
        // runs from 20 through 30.
        val startDay = if (
            today().year == date.year && today().month == date.month
        ) today().dayOfMonth else 1
        val daysCount = date.lengthOfMonth()
        return (startDay..daysCount).mapTo(arrayListOf(), Int::toString)
    }

    // In the current year only the months from the current one onwards are offered.
    fun getMonthNames(): List<String> {
        val date = getRenteRen()
        // The months array can hold a thirteenth, empty entry, so only the first twelve are used.
        var monthsList = DateFormatSymbols(Locale.getDefault()).months.toList().subList(0, 12)
        if (today().year == date.year) {
            // Callers read this side effect: April gives offset 3 and nine names.
            monthOffset = today().monthValue - 1
            monthsList = monthsList.subList(monthOffset, 12)
        } else {
            monthOffset = 0
        }
        return monthsList
    }

    fun commitDate() {
        val day = selectedDay
        val month = month
        val year = selectedYear

        // Blank strings or a day past the month's end throw, and the previous date is then kept.
        val finalDate = try {
            LocalDate.of(year.toInt(), month, day.toInt())
        } catch (e: Exception) {
            null
        }

        if (finalDate != null) {
            renteRenDelegate.datePicker.currentDate = finalDate
        }
    }

    fun setDate(date: LocalDate) {
        updateDayPicker(date)
        updateMonthPicker(date)
        yearPicker?.get()?.let {
            selectedYear = date.year.toString()
            it.scrollToIndex(years.indexOf(selectedYear), true)
        }
    }

    fun updateDayPicker(date: LocalDate) {
        dayPicker?.get()?.let {
            selectedDay = date.dayOfMonth.toString()
            val indexOfDay = getDayValues().indexOf(selectedDay)
            if (indexOfDay != -1) {
                it.scrollToIndex(indexOfDay, true)
            } else if (selectedDay.toInt() < getDayValues()[0].toInt()) {
                selectedDay = getDayValues().first()
                it.scrollToIndex(0, true)
            } else {
                val lastIndex = getDayValues().size - 1
                selectedDay = getDayValues()[lastIndex]
                it.scrollToIndex(lastIndex, true)
            }
        }
    }

    fun updateMonthPicker(date: LocalDate) {
        monthPicker?.get()?.let { picker ->
            month = when {
                // This only sets month and scrolls the wheel; it does not commit the date. Offset
                // 3 and month 5 give position 1.
                date.monthValue <= monthOffset -> monthOffset + 1
                else -> date.monthValue
            }
            val pos = month - 1 - monthOffset
            picker.scrollToIndex(pos, true)
        }
    }
}
