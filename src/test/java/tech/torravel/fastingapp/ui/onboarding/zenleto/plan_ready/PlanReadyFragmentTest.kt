package tech.torravel.fastingapp.ui.onboarding.zenleto.plan_ready

import android.os.Looper
import com.google.gson.JsonParser
import fasteasy.dailyburn.fastingtracker.R
import androidx.core.view.isVisible
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity
import tech.torravel.fitapps_zenleto.data.model.ScreenDataApiModel
import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel
import tech.torravel.fastingapp.ui.onboarding.zenleto.openOnboarding

// The flow's plan-ready step (ob_plan) in OnboardingActivity, through the manifest's App: the real
// PlanReadyFragment on its Hilt base app.onboarding2.HiltFragmentBase; its chart's progress reaches
// AnimatorUpdateDispatcherPart kind 3, its button setting SwitchLambda kind 2.
@RunWith(RobolectricTestRunner::class)
class PlanReadyFragmentTest {

    private fun startOnThePlan(screenConfig: String?): OnboardingActivity {
        val plan = ScreenDataApiModel("ob_plan", screenConfig = screenConfig?.let { JsonParser.parseString(it) })
        val activity = openOnboarding(ZenletoFlowApiModel("test_flow", listOf(plan, ScreenDataApiModel("ob_water")))).get()
        return activity
    }

    // The chart's animation loads off the main thread; then the test moves the chart on by hand
    // (Robolectric's window leaves the Lottie drawable invisible, so autoplay waits) and its update
    // listener gets the progress.
    private fun moveTheChart(plan: PlanReadyFragment, progress: Float) {
        val deadline = System.currentTimeMillis() + 60_000
        while (plan.binding.lottieChart.composition == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        if (plan.binding.lottieChart.composition == null) throw AssertionError("The wait ran out after 60 s")
        plan.binding.lottieChart.progress = progress
        shadowOf(Looper.getMainLooper()).idle()
    }

    // Continue turns on once the chart is past 0.4, then opens the next step.
    @Test
    fun continueTurnsOnWhenTheChartHasPlayed() {
        val activity = startOnThePlan(null)
        val plan = activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as PlanReadyFragment
        assertTrue(plan.binding.btnContinue.isVisible)
        assertFalse(plan.binding.btnContinue.isEnabled)

        moveTheChart(plan, 0.3f)
        assertFalse(plan.binding.btnContinue.isEnabled)
        moveTheChart(plan, 0.45f)
        assertTrue(plan.binding.btnContinue.isEnabled)

        plan.binding.btnContinue.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.water, activity.navController.value!!.currentDestination!!.id)
    }

    // A plan without the button hides it and moves on by itself once the chart is past half.
    @Test
    fun withoutTheButtonTheChartMovesTheFlowOn() {
        val activity = startOnThePlan("""{"button_plan":"without"}""")
        val plan = activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as PlanReadyFragment
        assertFalse(plan.binding.btnContinue.isVisible)

        moveTheChart(plan, 0.55f)
        assertEquals(R.id.water, activity.navController.value!!.currentDestination!!.id)
    }
}
