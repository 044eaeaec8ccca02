package tech.torravel.fastingapp.ui.onboarding.zenleto.diets_a

import android.os.Looper
import app.fasting.model.Diet
import fasteasy.dailyburn.fastingtracker.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity
import tech.torravel.fitapps_zenleto.data.model.ScreenDataApiModel
import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel
import ui.selector.api.SelectorGroupController
import tech.torravel.fastingapp.ui.onboarding.zenleto.openOnboarding

// The manifest's App hosts OnboardingActivity on a flow of ob_diets_a then ob_water. The real
// DietsAFragment lists every Diet; a tap stores it as the sign-up state's diet and opens the next step.
@RunWith(RobolectricTestRunner::class)
class DietsAFragmentTest {

    @Test
    fun theChosenDietIsStoredAndTheFlowGoesOn() {
        val activity = openOnboarding(ZenletoFlowApiModel("test_flow", listOf("ob_diets_a", "ob_water").map { ScreenDataApiModel(it) })).get()
        val diets = activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as DietsAFragment

        (diets.controller as SelectorGroupController).groupView().getChildAt(Diet.KETO.ordinal).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Diet.KETO, diets.signUpViewModel.currentState.dietType)
        assertEquals(R.id.water, activity.navController.value!!.currentDestination!!.id)
    }
}
