package onboarding

import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.enummap.ScreenDataMapper
import app.enummap.ZenletoFlowMapper
import app.onboarding.flow.OnboardingSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity
import tech.torravel.fitapps_zenleto.data.model.ScreenDataApiModel
import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel

// The manifest's App hosts OnboardingActivity (as StartActivity's OpenOnboarding effect opens it):
// the base activity launches StepperTextCollector on the step counts OnboardingViewModel keeps for
// the flow's progress screens, and OnboardingCollector writes them into the stepper text.
@RunWith(RobolectricTestRunner::class)
class BaseOnboardingActivityTest {

    @Test
    fun theStepperCountsTheShownQuestion() {
        val context: Context = ApplicationProvider.getApplicationContext()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        val flow = ZenletoFlowMapper(ScreenDataMapper()).map(
            ZenletoFlowApiModel("test_flow", listOf("ob_goal", "ob_gender", "ob_water").map { ScreenDataApiModel(it) }),
        )
        val intent = OnboardingActivity.generateIntent(context, flow, OnboardingSource, null)

        val activity = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The goal question is the first of the flow's three questions.
        assertEquals("Onboarding stepper 1 3", activity.binding.tvCurrentProgress.text.toString())
    }
}
