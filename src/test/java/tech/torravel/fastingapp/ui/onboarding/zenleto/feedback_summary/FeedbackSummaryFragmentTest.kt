package tech.torravel.fastingapp.ui.onboarding.zenleto.feedback_summary

import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.ViewModelProvider
import app.fasting.model.ActivityLevel
import app.fasting.model.Occasion
import app.view.bodytype.BodyType
import fasteasy.dailyburn.fastingtracker.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity
import tech.torravel.fastingapp.ui.onboarding.zenleto.body_type.actual.CurrentBodyTypeFragment
import tech.torravel.fastingapp.ui.onboarding.zenleto.occasion.OccasionViewModel
import tech.torravel.fitapps_zenleto.data.model.ScreenDataApiModel
import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel
import units.UnitSystem
import ui.selector.api.SelectorGroupController
import tech.torravel.fastingapp.ui.onboarding.zenleto.openOnboarding

// The manifest's App hosts OnboardingActivity on a flow of ob_body_type, ob_feedback_summary then
// ob_water. The real FeedbackSummaryFragment reads the sign-up state: its BMI card and feedback
// band (rounded to one decimal, cut at 25 and 28), the lifestyle from the activity level and the
// motivation from the occasion the activity's OccasionViewModel holds; continue opens the next step.
@RunWith(RobolectricTestRunner::class)
class FeedbackSummaryFragmentTest {

    // 99.9 kg at 200 cm is a BMI of 24.975: under 25, but it rounds to 25.0 and so takes the
    // overweight band, as the figure icon and the BMI label do.
    @Test
    fun theSummaryShowsTheRoundedBmiBandAndContinueMovesOn() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val activity = openOnboarding(ZenletoFlowApiModel("test_flow", listOf("ob_body_type", "ob_feedback_summary", "ob_water").map { ScreenDataApiModel(it) })).get()
        val bodyType = activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as CurrentBodyTypeFragment
        bodyType.signUpViewModel.apply {
            setState(currentState.copy(units = UnitSystem.METRIC, height = 200.0, weight = 99.9, activityLevel = ActivityLevel.VERY_ACTIVE))
        }
        ViewModelProvider(activity)[OccasionViewModel::class.java].updateOccasion(Occasion.BEACH)
        (bodyType.controller as SelectorGroupController).groupView().getChildAt(BodyType.AVERAGE.ordinal).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val summary = activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as FeedbackSummaryFragment
        val feedback = summary.binding.viewFeedback
        assertEquals(context.getString(R.string.emoji_index_pointing_up), feedback.findViewById<TextView>(R.id.tv_emoji)!!.text.toString())
        assertEquals(context.getString(R.string.feedback_summary_unhealthy_bmi), feedback.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals(
            context.getString(R.string.feedback_summary_bmi_lifestyle_energetic),
            summary.binding.viewForm.findViewById<TextView>(R.id.tv_lifestyle)!!.text.toString(),
        )
        assertEquals(
            context.getString(R.string.feedback_summary_bmi_fasting_motivation_high),
            summary.binding.viewForm.findViewById<TextView>(R.id.tv_motivation)!!.text.toString(),
        )

        summary.binding.root.findViewById<android.view.View>(R.id.btn_continue)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.water, activity.navController.value!!.currentDestination!!.id)
    }
}
