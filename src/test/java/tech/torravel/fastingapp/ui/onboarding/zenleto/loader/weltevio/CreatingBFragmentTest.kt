package tech.torravel.fastingapp.ui.onboarding.zenleto.loader.weltevio

import android.os.Looper
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieDrawable
import com.google.gson.JsonParser
import fasteasy.dailyburn.fastingtracker.R
import java.time.Duration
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

// The flow's "creating your plan" loader (ob_weltevio) in OnboardingActivity, through the manifest's App: the real
// CreatingBFragment on loader.BaseLoaderFragment with CreatingBViewModel from ViewModelC; the weltevio jobs fill
// its comment pager, title and continue button, and the Lottie's end (ActionLambdaPart kind 9) starts
// creatingBStartJob, which completes the loader or shows continue.
@RunWith(RobolectricTestRunner::class)
class CreatingBFragmentTest {

    private fun startOnTheLoader(screenConfig: String?): OnboardingActivity {
        val loader = ScreenDataApiModel("ob_weltevio", screenConfig = screenConfig?.let { JsonParser.parseString(it) })
        val activity = openOnboarding(ZenletoFlowApiModel("test_flow", listOf(loader, ScreenDataApiModel("ob_water")))).get()
        return activity
    }

    private fun loaderOf(activity: OnboardingActivity) =
        activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as CreatingBFragment

    // The placeholder animation loads off the main thread; Robolectric's window leaves the Lottie drawable
    // invisible, so the test shows it and lets the main looper's clock run the animation (2 s) to its end.
    private fun playTheAnimation(loader: CreatingBFragment) {
        val lottie = loader.binding.viewProgressAnimation
        val deadline = System.currentTimeMillis() + 60_000
        while (lottie.composition == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        if (lottie.composition == null) throw AssertionError("The wait ran out after 60 s")
        (lottie.drawable as LottieDrawable).setVisible(true, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }

    // Without the button the loader shows the comments and the short title, and goes on by itself when its
    // animation ends.
    @Test
    fun theLoaderMovesTheFlowOnByItself() {
        val activity = startOnTheLoader(null)
        val loader = loaderOf(activity)
        assertEquals(5, loader.binding.commentPager.adapter!!.itemCount)
        assertEquals("Weltevio title short", loader.binding.tvTitle.text.toString())
        assertFalse(loader.binding.btnContinue.isVisible)
        assertEquals(R.id.weltevio, activity.navController.value!!.currentDestination!!.id)

        playTheAnimation(loader)
        assertEquals(R.id.water, activity.navController.value!!.currentDestination!!.id)
    }

    // With the button the animation's end only shows continue; continue opens the next step.
    @Test
    fun withTheButtonContinueMovesTheFlowOn() {
        val activity = startOnTheLoader("""{"button_visibility":"with"}""")
        val loader = loaderOf(activity)
        assertFalse(loader.binding.btnContinue.isVisible)

        playTheAnimation(loader)
        assertEquals(R.id.weltevio, activity.navController.value!!.currentDestination!!.id)
        assertTrue(loader.binding.btnContinue.isVisible)
        assertTrue(loader.binding.btnContinue.isEnabled)

        loader.binding.btnContinue.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.water, activity.navController.value!!.currentDestination!!.id)
    }
}
