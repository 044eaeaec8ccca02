/*
 * Looks up the chosen string's index in the matching item list and selects it with true. A string
 * that is not in the list gives index -1.
 */
package app.ui.picker

import tech.torravel.fastingapp.ui.profile.personal.user_field.FieldValuePickerView

class PickerSelectionCallback(
    private val picker: FieldValuePickerView,
    private val pickerId: Int
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        when (pickerId) {
            0 -> picker.binding.wholePicker.selectItem(picker.wholeItems.indexOf(p1), true)
            else -> picker.binding.fractionPicker.selectItem(picker.fractionItems.indexOf(p1), true)
        }
    }
}
