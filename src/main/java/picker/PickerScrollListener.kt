package picker

import tech.torravel.fitapps_valuepicker.ValuePicker

/**
 * The scroll listener a ValuePicker gives its gesture holder while attached: a scroll by delta
 * pixels moves the picker by as much and reports a change of the centred item.
 */
class PickerScrollListener(private val picker: ValuePicker) : (Float) -> Unit {
    override fun invoke(delta: Float) {
        picker.scrollTo(picker.scrollValue + delta, true)
    }
}
