/*
 * Time picker bound to the sign-up view model's first-meal time. bindPickers scrolls the wheels to
 * the stored time, and saveTime parses the chosen time and day-part strings back into the view
 * model state.
 */
package app.onboarding.timepicker

import android.content.Context
import tech.torravel.fastingapp.ui.onboarding.zenleto.SignUpViewModel
import tech.torravel.fitapps_valuepicker.ValuePicker

class SignUpTimePicker(
    context: Context,
    private val signUpViewModel: SignUpViewModel,
) : TimePickerBase(context) {

    /**
     * This picker uses index 0, and the secondary picker uses 1.
     */
    override fun getPickerIndex() = 0

    override fun saveTime() {
        val time = parseTime(time, dayPart)
        // State is replaced only when the parsed time differs from the stored one.
        if (time != signUpViewModel.currentState.firstMealTime) {
            signUpViewModel.setState(
                signUpViewModel.currentState.copy(
                    firstMealTime = time,
                ),
            )
        }
    }

    override fun bindPickers(pickerTime: ValuePicker, pickerDayPart: ValuePicker) {
        // With no stored first-meal time, the wheels are left where they are.
        val currentTime = signUpViewModel.currentState.firstMealTime ?: return
        setPickerTime(pickerTime, pickerDayPart, currentTime)
    }
}
