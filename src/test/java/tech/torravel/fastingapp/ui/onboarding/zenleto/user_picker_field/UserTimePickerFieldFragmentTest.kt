package tech.torravel.fastingapp.ui.onboarding.zenleto.user_picker_field

import android.os.Looper
import fasteasy.dailyburn.fastingtracker.R
import java.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity
import tech.torravel.fitapps_zenleto.data.model.ScreenDataApiModel
import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel
import tech.torravel.fastingapp.ui.onboarding.zenleto.openOnboarding

// The manifest's App hosts OnboardingActivity on a flow of ob_start_eating, ob_last_meal and
// ob_water. Each meal step is the real UserTimePickerFieldFragment (Hilt base
// timepicker.UserTimePickerFieldHiltBase), its time field made by TimePickerLambda for the step's
// meal: the pickers' values (12-hour clock here, so with a day part) are saved into the sign-up
// state on continue, and the flow moves on.
@RunWith(RobolectricTestRunner::class)
class UserTimePickerFieldFragmentTest {

    @Test
    fun pickedMealTimesAreSavedAndTheFlowMovesOn() {
        val activity = openOnboarding(ZenletoFlowApiModel("test_flow", listOf("ob_start_eating", "ob_last_meal", "ob_water").map { ScreenDataApiModel(it) })).get()

        // The time list runs a minute a step from 12:00 (AM); the day parts are AM, PM.
        val firstMeal = pick(activity, minutes = 8 * 60 + 30, dayPart = 0) // 8:30 AM
        assertEquals(R.id.user_picker_field_last_meal, activity.navController.value!!.currentDestination!!.id)
        val lastMeal = pick(activity, minutes = 7 * 60 + 30, dayPart = 1) // 7:30 PM

        assertEquals(LocalTime.of(8, 30), firstMeal.signUpViewModel.currentState.firstMealTime)
        assertEquals(LocalTime.of(19, 30), lastMeal.signUpViewModel.currentState.lastMealTime)
        assertEquals(R.id.water, activity.navController.value!!.currentDestination!!.id)
    }

    private fun pick(activity: OnboardingActivity, minutes: Int, dayPart: Int): UserTimePickerFieldFragment {
        val screen = activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as UserTimePickerFieldFragment
        screen.binding.pickerTime.scrollToIndex(minutes, false)
        screen.binding.pickerDayPart.scrollToIndex(dayPart, false)
        screen.binding.btnContinue.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }
}
