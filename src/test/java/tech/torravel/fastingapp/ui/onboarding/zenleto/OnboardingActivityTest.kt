package tech.torravel.fastingapp.ui.onboarding.zenleto

import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.test.core.app.ApplicationProvider
import app.enummap.ScreenDataMapper
import app.enummap.ZenletoFlowMapper
import app.meal3.ScreenData
import app.onboarding.flow.OnboardingSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.torravel.fitapps_zenleto.data.model.ScreenDataApiModel
import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel

// The manifest's App hosts the activity: its activity component injects it and ViewModelC gives it
// OnboardingViewModel and SignUpViewModel.
@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {

    @Test
    fun startsOnTheFlowsFirstStep() {
        val context: Context = ApplicationProvider.getApplicationContext()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        // The flow as ZenletoFlowLoader maps the server's answer.
        val flow = ZenletoFlowMapper(ScreenDataMapper()).map(
            ZenletoFlowApiModel("test_flow", listOf(ScreenDataApiModel("ob_goal"), ScreenDataApiModel("ob_gender"))),
        )
        // As StartActivity's OpenOnboarding effect opens it.
        val intent = OnboardingActivity.generateIntent(context, flow, OnboardingSource, null)
        val controller = Robolectric.buildActivity(OnboardingActivity::class.java, intent)
        // The zenleto screens' fragments are still out of the build (build/left-out.txt): a plain
        // fragment stands in for a class that is not there.
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                try { super.instantiate(classLoader, className) } catch (e: Fragment.InstantiationException) { Fragment() }
        }

        val activity = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val first = flow.data!![0]
        val entry = activity.navController.value!!.currentBackStackEntry!!
        assertEquals(first.screen.navId, entry.destination.id)
        assertEquals(first, entry.arguments!!.getSerializable("arg_screen", ScreenData::class.java))
        // The shown screen reaches the view model through the destination listener.
        assertEquals(first, activity.viewModel.currentScreen)
    }
}
