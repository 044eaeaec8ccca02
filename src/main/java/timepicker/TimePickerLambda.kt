/*
 * Supplies a value for the time-picker fragment, chosen by mode. Mode 0 builds the time picker
 * view that matches the fragment's meal boundary. Any other mode derives that meal boundary from
 * the onboarding screen being shown.
 */
package timepicker

import app.fasting.model.MealBoundary
import app.flow2.OnboardingQuestion
import app.onboarding.timepicker.SignUpTimePicker
import app.onboarding.timepicker.SignUpTimePickerSecondary
import app.onboarding.timepicker.TimePickerBase
import tech.torravel.fastingapp.ui.onboarding.zenleto.user_picker_field.UserTimePickerFieldFragment

internal class TimePickerLambda(
    private val fragment: UserTimePickerFieldFragment,
    private val mode: Int,
) : Function0<Any?> {
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                val factory = fragment.timePickerFactory
                val mealType = fragment.mealType
                val signUpViewModel = fragment.signUpViewModel
                val context = factory.context
                val v: TimePickerBase =
                    when (mealType) {
                        MealBoundary.FIRST_MEAL -> {
                            SignUpTimePicker(context, signUpViewModel)
                        }
                        
                        MealBoundary.LAST_MEAL -> {
                            SignUpTimePickerSecondary(context, signUpViewModel)
                        }
                    }
                return v
            }
            
            else -> {
                // Missing screen data, a missing screen, or any question other than first or last
                // meal all throw IllegalStateException through error.
                val v = fragment.getScreenData()?.screen?.let {
                    when (it) {
                        OnboardingQuestion.FIRST_MEAL -> {
                            MealBoundary.FIRST_MEAL
                        }
                        
                        OnboardingQuestion.LAST_MEAL -> {
                            MealBoundary.LAST_MEAL
                        }
                        
                        else -> error("Wrong screen")
                    }
                }
                return v ?: error("Wrong screen")
            }
        }
    }
}
