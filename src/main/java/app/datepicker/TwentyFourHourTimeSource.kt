/*
 * Supplies a 24-hour hour column. createHours refills the positions list with 0 through 23, so
 * each index equals its hour, getDatePosition always reports 0 in the half-day slot, and
 * formatHour returns positions[index] unchanged.
 */
package app.datepicker

import java.time.LocalDateTime

class TwentyFourHourTimeSource(private val currentDateTime: LocalDateTime) :
    DatePickerTemplate() {

    override fun createHours(): ArrayList<Int> {
        return positions.apply {
            clear()
            addAll((0 until 24).toList())
        }
    }

    override fun getDatePosition(): DatePosition {
            return DatePosition(
                dates.indexOf(currentDateTime.toLocalDate()),
                positions.indexOf(currentDateTime.hour),
                hourLabels.indexOf(currentDateTime.minute),
                0
            )
        }

    override fun formatHour(index: Int, isAm: Boolean) = positions[index]

    override fun is24Hour() = false
}
