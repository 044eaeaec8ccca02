package tech.torravel.fastingapp.ui.onboarding.zenleto.tags

import android.os.Looper
import android.view.View
import app.fasting.model.HealthTag
import fasteasy.dailyburn.fastingtracker.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity
import tech.torravel.fitapps_zenleto.data.model.ScreenDataApiModel
import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel
import tech.torravel.fastingapp.ui.onboarding.zenleto.openOnboarding

// The manifest's App hosts OnboardingActivity on a flow of ob_tags then ob_water. The real
// TagsFragment (on restrictions.OnboardingBindingFragment) shows one chip per HealthTag: a tap
// toggles its tag in SignUpViewModel's state, and continue (BaseOnboardingBindingFragment's
// click) opens the next step.
@RunWith(RobolectricTestRunner::class)
class TagsFragmentTest {

    @Test
    fun aSecondTapDropsTheTagAndContinueMovesOn() {
        val activity = openOnboarding(ZenletoFlowApiModel("test_flow", listOf("ob_tags", "ob_water").map { ScreenDataApiModel(it) })).get()
        val tags = activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as TagsFragment
        val (first, second) = HealthTag.values()

        for (tag in listOf(first, second, first)) {
            tags.binding.container.findViewWithTag<View>(tag.apiKey).performClick()
        }
        tags.binding.btnContinue.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(second), tags.signUpViewModel.currentState.tags)
        assertEquals(R.id.water, activity.navController.value!!.currentDestination!!.id)
    }
}
