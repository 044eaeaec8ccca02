/*
 * Reacts to a wheel selection by storing it in the shared picker state and committing the date. It
 * then refreshes the wheels that depend on it and fires onChanged.
 */
package app.renteren

import picker.FormState

class PickerValueListener(
    private val parent: RenteRenPickerState,
    private val type: Int,
) : FormState.OnItemSelectedListener {

    override fun onItemSelected(value: Any) {
        // Type 0 is the day wheel, 1 the month wheel, and anything else the year wheel.
        when (type) {
            0 -> {
                value as String
                parent.selectedDay = value
                parent.commitDate()
                parent.onChanged?.invoke()
            }

            1 -> {
                value as String
                val monthList = parent.getMonthNames()
                val monthIndex = monthList.indexOf(value)
                // getMonthNames has just refreshed monthOffset, so an index in a trimmed list maps
                // back to a calendar month: offset 3 and index 1 give month 5.
                parent.month = monthIndex + 1 + parent.monthOffset
                parent.commitDate()
                val date = parent.getRenteRen()
                parent.dayAdapter.setItems(parent.getDayValues(), true)
                parent.updateDayPicker(date)
                parent.onChanged?.invoke()
            }

            else -> {
                value as String
                parent.selectedYear = value
                parent.commitDate()
                val date = parent.getRenteRen()
                // Months are refilled first, since they decide which days are offered.
                parent.monthAdapter.setItems(parent.getMonthNames(), true)
                parent.updateMonthPicker(date)
                val finalDate = parent.getRenteRen()
                parent.dayAdapter.setItems(parent.getDayValues(), true)
                parent.updateDayPicker(finalDate)
                parent.onChanged?.invoke()
            }
        }
    }
}
