package app.datepicker

import java.time.LocalDateTime
import qn.IntRangeFactory

class TwentyFourHourTimeSource(private val currentDateTime: LocalDateTime) :
    DatePickerTemplate() {

    /**
     * Rows hold the hour values themselves, so formatHour returns the stored value as it is.
     */
    override fun createHours(): ArrayList<Int> {
        return positions.apply {
            addAll(IntRangeFactory.rangeOf(0, 24).toList())
        }
    }

    override val datePosition: DatePosition
        get() {
            // There is no AM/PM column here, so ampmIndex is always 0.
            return DatePosition(
                dateIndex = dates.indexOf(currentDateTime.toLocalDate()),
                positionIndex = positions.indexOf(currentDateTime.hour),
                secondPosition = hourLabels.indexOf(currentDateTime.minute),
                ampmIndex = 0
            )
        }

    /**
     * isAm is ignored because the stored value is already the full hour.
     */
    override fun formatHour(index: Int, isAm: Boolean) = positions[index]

    override val is24Hour: Boolean = false
}
