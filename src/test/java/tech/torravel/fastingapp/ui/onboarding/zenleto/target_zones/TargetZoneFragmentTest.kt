package tech.torravel.fastingapp.ui.onboarding.zenleto.target_zones

import android.os.Looper
import android.view.View
import fasteasy.dailyburn.fastingtracker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import targetzones.TargetZone
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity
import tech.torravel.fitapps_zenleto.data.model.ScreenDataApiModel
import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel
import tech.torravel.fastingapp.ui.onboarding.zenleto.openOnboarding

// The manifest's App hosts OnboardingActivity on a flow of ob_target_zones then ob_water. The real
// TargetZoneFragment (Hilt base targetzone.ZoneSelectorFragment injects the body shapes) shows the
// female shape for a user with no gender: a tap on a zone's shape or circle toggles the zone in the
// sign-up state, and continue opens the next step.
@RunWith(RobolectricTestRunner::class)
class TargetZoneFragmentTest {

    @Test
    fun tappedZonesAreToggledAndContinueMovesOn() {
        val activity = openOnboarding(ZenletoFlowApiModel("test_flow", listOf("ob_target_zones", "ob_water").map { ScreenDataApiModel(it) })).get()
        val zones = activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as TargetZoneFragment
        val container = zones.binding.container

        for (id in listOf(R.id.belly, R.id.arms, R.id.circle_belly)) {
            container.findViewById<View>(id)!!.performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(TargetZone.ARMS), zones.signUpViewModel.currentState.targetZones)
        assertTrue(container.findViewById<View>(R.id.circle_arms)!!.isSelected)
        zones.binding.btnContinue.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.water, activity.navController.value!!.currentDestination!!.id)
    }
}
