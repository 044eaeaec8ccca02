/*
 * Supplies a 12-hour hour column for a DatePickerTemplate. createHours fills the positions list
 * with 12 and then 1 through 11, and getDatePosition maps currentDateTime onto that list plus a
 * 0/1 half-day flag. formatHour reads positions, as does getDatePosition, so createHours must run
 * before them.
 */
package app.datepicker

import java.time.LocalDateTime

class TwelveHourTimeSource(private val currentDateTime: LocalDateTime) : DatePickerTemplate() {

    // Hours in 12-hour order: 12, 1, 2, ..., 11
    override fun createHours(): ArrayList<Int> {
        return positions.apply {
            clear()
            add(12)
            addAll((1..11).toList())
        }
    }

    override fun getDatePosition(): DatePosition {
            // Example: 00:30 maps to 12, which is index 0, with flag 0, while 13:05 maps to 1,
            // which is index 1, with flag 1.
            return DatePosition(
                dates.indexOf(currentDateTime.toLocalDate()),
                positions.indexOf(if(currentDateTime.hour % 12 == 0) 12 else currentDateTime.hour % 12),
                hourLabels.indexOf(currentDateTime.minute),
                if(currentDateTime.hour >= 12) 1 else 0
            )
        }

    /**
     * Turns an index and a half-day choice back into 0–23: index 0 gives 0 when isAm and 12
     * otherwise, and index 3 gives 3 or 15.
     */
    override fun formatHour(index: Int, isAm: Boolean): Int {
        var hour = positions[index]
        if(isAm) {
            if(hour == 12)
                hour = 0
        }else {
            if(hour == 12)
                hour = 12
            else
                hour = positions[index] + 12
        }
        return hour
    }

    override fun is24Hour() = true
}
