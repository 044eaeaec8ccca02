package tech.torravel.fastingapp.ui.onboarding.zenleto

import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.enummap.ScreenDataMapper
import app.enummap.ZenletoFlowMapper
import app.fasting.model.Gender
import app.fasting.model.PregnancyStatus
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
import tech.torravel.fastingapp.ui.onboarding.zenleto.gender.GenderFragment
import tech.torravel.fastingapp.ui.onboarding.zenleto.goals.GoalsFragment
import tech.torravel.fastingapp.ui.onboarding.zenleto.pregnant.PregnantFragment
import tech.torravel.fitapps_zenleto.data.model.ScreenDataApiModel
import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel
import ui.selector.BaseSelectorFragment
import ui.selector.api.SelectorGroupController

// The manifest's App hosts the activity: its activity component injects it and ViewModelC gives it
// OnboardingViewModel and SignUpViewModel.
@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {

    // The flow as ZenletoFlowLoader maps the server's answer. Every step the tests reach is a real
    // fragment; ob_pregnant (PregnantFragment) is skipped for a male user.
    private val flow: OnboardingFlow = ZenletoFlowMapper(ScreenDataMapper()).map(
        ZenletoFlowApiModel(
            "test_flow",
            listOf("ob_goal", "ob_gender", "ob_pregnant", "ob_water").map { ScreenDataApiModel(it) },
        ),
    )

    private fun startOnboarding(): OnboardingActivity {
        val context: Context = ApplicationProvider.getApplicationContext()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        // As StartActivity's OpenOnboarding effect opens it.
        val intent = OnboardingActivity.generateIntent(context, flow, OnboardingSource, null)
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get()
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

    // The second step is the real GenderFragment (its Hilt base injects the Pelveno client): a male
    // answer is saved and skips the pregnancy question, so the flow moves on to the water step.
    @Test
    fun aMaleAnswerSkipsThePregnancyQuestion() {
        val activity = startOnboarding()
        val goals = activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as GoalsFragment
        (goals.controller as SelectorGroupController).groupView().getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val gender = activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as GenderFragment

        // The options are male, female, other.
        (gender.controller as SelectorGroupController).groupView().getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Gender.MALE, gender.signUpViewModel.currentState.gender)
        assertEquals(flow.data!![3].screen.navId, activity.navController.value!!.currentDestination!!.id)
    }

    // A female answer keeps the pregnancy question: the real PregnantFragment saves its answer in
    // the sign-up state and moves the flow on to the water step.
    @Test
    fun aFemaleAnswerIsAskedAboutPregnancy() {
        val activity = startOnboarding()
        tapOption(activity, 0) // goal: lose weight
        tapOption(activity, 1) // gender: female

        // The options are yes, no.
        val pregnant = tapOption(activity, 1) as PregnantFragment

        assertEquals(PregnancyStatus.NO, pregnant.signUpViewModel.currentState.pregnant)
        assertEquals(flow.data!![3].screen.navId, activity.navController.value!!.currentDestination!!.id)
    }

    private fun tapOption(activity: OnboardingActivity, index: Int): BaseSelectorFragment<*> {
        val screen = activity.navHostFragment!!.childFragmentManager.primaryNavigationFragment as BaseSelectorFragment<*>
        (screen.controller as SelectorGroupController).groupView().getChildAt(index).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }
}
