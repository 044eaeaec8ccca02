/*
 * Time picker bound to the sign-up view model's last-meal time. bindPickers restores the stored
 * time onto the wheels, and saveTime parses the chosen time and day-part strings back into the
 * view model state.
 */
package app.onboarding.timepicker

import android.content.Context
import tech.torravel.fastingapp.ui.onboarding.zenleto.SignUpViewModel
import tech.torravel.fitapps_valuepicker.ValuePicker

class SignUpTimePickerSecondary(
    context: Context,
    private val signUpViewModel: SignUpViewModel,
) : TimePickerBase(context) {

    /**
     * This picker uses index 1, and the first-meal picker uses 0.
     */
    override fun getPickerIndex() = 1

    override fun saveTime() {
        val time = parseTime(time, dayPart)
        // State is replaced only when the parsed time differs from the stored one.
        if (time != signUpViewModel.currentState.lastMealTime) {
            signUpViewModel.setState(
                signUpViewModel.currentState.copy(
                    lastMealTime = time,
                ),
            )
        }
    }

    override fun bindPickers(pickerTime: ValuePicker, pickerDayPart: ValuePicker) {
        // With no stored last-meal time, the wheels are left where they are.
        val currentTime = signUpViewModel.currentState.lastMealTime ?: return
        setPickerTime(pickerTime, pickerDayPart, currentTime)
    }
}
