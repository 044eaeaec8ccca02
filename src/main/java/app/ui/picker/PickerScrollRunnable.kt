/*
 * Selects the item at a fixed index in one of a FieldValuePickerView's two pickers, passing false
 * as the second argument of selectItem.
 */
package app.ui.picker

import tech.torravel.fastingapp.ui.profile.personal.user_field.FieldValuePickerView

class PickerScrollRunnable(
    private val picker: FieldValuePickerView,
    private val index: Int,
    private val pickerId: Int
) : Runnable {
    override fun run() {
        // 0 targets the whole-number picker, anything else the fraction picker
        when (pickerId) {
            0 -> picker.binding.wholePicker.selectItem(index, false)
            else -> picker.binding.fractionPicker.selectItem(index, false)
        }
    }
}
