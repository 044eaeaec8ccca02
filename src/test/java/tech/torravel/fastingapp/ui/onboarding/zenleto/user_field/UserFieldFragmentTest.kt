package tech.torravel.fastingapp.ui.onboarding.zenleto.user_field

import android.os.Looper
import android.view.inputmethod.EditorInfo
import fasteasy.dailyburn.fastingtracker.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.torravel.fastingapp.ui.courses.idleUntil
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity
import tech.torravel.fitapps_zenleto.data.model.ScreenDataApiModel
import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel
import tech.torravel.fastingapp.ui.onboarding.zenleto.openOnboarding

// The manifest's App hosts OnboardingActivity on a flow of ob_height, ob_weight and ob_water. Each
// value step is the real UserFieldFragment (Hilt base app.ui.userfield.UserFieldHiltBase), its input
// made by UserFieldSupplier for the step's screen: the value typed in the user's units (metric
// here) goes into the sign-up state through the input's text watcher, the valid value enables
// continue, and continue (or the keyboard's done) moves the flow on.
@RunWith(RobolectricTestRunner::class)
class UserFieldFragmentTest {

    @Test
    fun typedHeightAndWeightAreSavedAndTheFlowMovesOn() {
        val activity = openOnboarding(ZenletoFlowApiModel("test_flow", listOf("ob_height", "ob_weight", "ob_water").map { ScreenDataApiModel(it) })).get()

        val height = type(activity, "172")
        assertEquals(172.0, height.signUpViewModel.currentState.height)
        assertEquals(R.id.user_field_weight, activity.navController.value!!.currentDestination!!.id)
        type(activity, "68", keyboardDone = true)

        assertEquals(68.0, height.signUpViewModel.currentState.weight)
        assertEquals(R.id.water, activity.navController.value!!.currentDestination!!.id)
    }

    // A flow of ob_weight_a then ob_water: the _a step (user_field_weight_a, run as the plain field
    // while its own screen is missing) saves the typed weight and moves on to the next step.
    @Test
    fun weightAStepSavesTheWeightAndMovesOn() {
        val activity = openOnboarding(ZenletoFlowApiModel("test_flow", listOf("ob_weight_a", "ob_water").map { ScreenDataApiModel(it) })).get()
        assertEquals(R.id.user_field_weight_a, activity.navController.value!!.currentDestination!!.id)

        val weight = type(activity, "74")

        assertEquals(74.0, weight.signUpViewModel.currentState.weight)
        assertEquals(R.id.water, activity.navController.value!!.currentDestination!!.id)
    }

    // Waits for continue to be off while the step has no value, types the value, waits for the input
    // to find it in range (continue on) and continues (by the button or the keyboard's done).
    private fun type(activity: OnboardingActivity, value: String, keyboardDone: Boolean = false): UserFieldFragment {
        val screen = activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as UserFieldFragment
        idleUntil(activity) { !screen.binding.btnContinue.isEnabled }
        assertEquals(false, screen.binding.btnContinue.isEnabled)
        screen.binding.editCurrentValue.setText(value)
        idleUntil(activity) { screen.binding.btnContinue.isEnabled }
        if (keyboardDone) {
            screen.binding.editCurrentValue.onEditorAction(EditorInfo.IME_ACTION_DONE)
        } else {
            screen.binding.btnContinue.performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }
}
