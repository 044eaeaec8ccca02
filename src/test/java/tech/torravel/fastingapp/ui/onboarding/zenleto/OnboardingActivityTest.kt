package tech.torravel.fastingapp.ui.onboarding.zenleto

import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.test.core.app.ApplicationProvider
import app.enummap.ScreenDataMapper
import app.enummap.ZenletoFlowMapper
import app.fasting.model.WeightGoal
import app.meal3.OnboardingFlow
import app.meal3.ScreenData
import app.onboarding.flow.OnboardingSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.torravel.fastingapp.ui.onboarding.zenleto.goals.GoalsFragment
import tech.torravel.fitapps_zenleto.data.model.ScreenDataApiModel
import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel
import ui.selector.api.SelectorGroupController

// The manifest's App hosts the activity: its activity component injects it and ViewModelC gives it
// OnboardingViewModel and SignUpViewModel.
@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {

    // The flow as ZenletoFlowLoader maps the server's answer.
    private val flow: OnboardingFlow = ZenletoFlowMapper(ScreenDataMapper()).map(
        ZenletoFlowApiModel("test_flow", listOf(ScreenDataApiModel("ob_goal"), ScreenDataApiModel("ob_gender"))),
    )

    private fun startOnboarding(): OnboardingActivity {
        val context: Context = ApplicationProvider.getApplicationContext()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        // As StartActivity's OpenOnboarding effect opens it.
        val intent = OnboardingActivity.generateIntent(context, flow, OnboardingSource, null)
        val controller = Robolectric.buildActivity(OnboardingActivity::class.java, intent)
        // GenderFragment (the second step) is still out of the build (build/left-out.txt): a plain
        // fragment stands in for a class that is not there.
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                try { super.instantiate(classLoader, className) } catch (e: Fragment.InstantiationException) { Fragment() }
        }
        val activity = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun startsOnTheFlowsFirstStep() {
        val activity = startOnboarding()

        val first = flow.data!![0]
        val entry = activity.navController.value!!.currentBackStackEntry!!
        assertEquals(first.screen.navId, entry.destination.id)
        assertEquals(first, entry.arguments!!.getSerializable("arg_screen", ScreenData::class.java))
        // The shown screen reaches the view model through the destination listener.
        assertEquals(first, activity.viewModel.currentScreen)
    }

    // The first step is the real GoalsFragment: the tap goes through its SelectGroup to
    // SelectGroupPresenter and onOptionSelected, which stores the goal in SignUpViewModel and opens
    // the next step through OnboardingViewModel.openNextScreen and ScreenSelector.
    @Test
    fun answeringTheGoalMovesTheFlowOn() {
        val activity = startOnboarding()
        val goals = activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as GoalsFragment

        // The user taps the second option, "Maintain weight".
        (goals.controller as SelectorGroupController).groupView().getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(WeightGoal.MAINTAIN_WEIGHT, goals.signUpViewModel.currentState.goal)
        assertEquals(flow.data!![1].screen.navId, activity.navController.value!!.currentDestination!!.id)
    }
}
