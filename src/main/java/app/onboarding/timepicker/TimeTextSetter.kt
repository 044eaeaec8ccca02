/*
 * Selection listener that copies the chosen wheel value as a String into a TimePickerBase. Kind 0
 * sets time, and any other kind sets dayPart.
 */
package app.onboarding.timepicker

import picker.FormState

class TimeTextSetter(
    private val target: TimePickerBase,
    private val kind: Int,
) : FormState.OnItemSelectedListener {
    override fun onItemSelected(value: Any) {
        val str = value as String
        when (kind) {
            0 -> target.time = str
            else -> target.dayPart = str
        }
    }
}
