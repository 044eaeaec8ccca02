package tech.torravel.fastingapp.ui.onboarding.zenleto.cancellation_reasons

import android.os.Looper
import app.fasting.model.CancellationReason
import app.fasting.model.UnfortunatelyReason
import fasteasy.dailyburn.fastingtracker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import com.google.gson.JsonParser
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity
import tech.torravel.fastingapp.ui.onboarding.zenleto.unfortunately.UnfortunatelyFragment
import tech.torravel.fitapps_zenleto.data.model.ScreenDataApiModel
import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel
import ui.selector.BaseSelectorFragment
import ui.selector.api.SelectorGroupController
import tech.torravel.fastingapp.ui.onboarding.zenleto.openOnboarding

// The manifest's App hosts OnboardingActivity on a server flow of cancellation_reasons,
// ob_unfortunately and ob_fortunately, as StartActivity opens it. The real CancellationReasonsFragment
// (its Hilt base ui.hilt.fragment.HiltBaseFragment) gets selection.SelectionAdapter from SwitchLambda
// kind 3: the reasons tapped go to the sign-up state and continue opens UnfortunatelyFragment.
@RunWith(RobolectricTestRunner::class)
class CancellationReasonsFragmentTest {

    private fun start(
        steps: List<ScreenDataApiModel> = listOf("cancellation_reasons", "ob_unfortunately", "ob_fortunately").map { ScreenDataApiModel(it) },
    ): OnboardingActivity {
        val activity = openOnboarding(ZenletoFlowApiModel("cancellation_flow", steps)).get()
        return activity
    }

    private fun OnboardingActivity.screen() =
        navHostFragment!!.childFragmentManager.primaryNavigationFragment as BaseSelectorFragment<*>

    private fun BaseSelectorFragment<*>.tap(index: Int) =
        (controller as SelectorGroupController).groupView().getChildAt(index).performClick()

    @Test
    fun reasonsPickedAreStoredAndContinueOpensTheUnfortunatelyStep() {
        val activity = start()
        val reasons = activity.screen() as CancellationReasonsFragment

        reasons.tap(CancellationReason.TOO_EXPENSIVE.ordinal)
        reasons.tap(CancellationReason.TECH_PROBLEM.ordinal)
        reasons.binding.btnContinue.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            listOf(CancellationReason.TOO_EXPENSIVE, CancellationReason.TECH_PROBLEM),
            reasons.signUpViewModel.currentState.cancellationReasons,
        )
        assertEquals(R.id.unfortunately, activity.navController.value!!.currentDestination!!.id)
        assertEquals(mapOf("cancellation_reasons" to listOf("too_expensive", "tech_problem")), reasons.getAnalyticsProperties())
    }

    // The unfortunately step's default config is multiple choice through MultiSelectReasonsDelegate:
    // "I'm fine" drops the events picked before, and an event picked afterwards drops it.
    @Test
    fun imFineExcludesTheOtherEvents() {
        val activity = start()
        activity.screen().binding.btnContinue.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val unfortunately = activity.screen() as UnfortunatelyFragment
        val group = (unfortunately.controller as SelectorGroupController).groupView()

        unfortunately.tap(UnfortunatelyReason.STRESS.ordinal)
        unfortunately.tap(UnfortunatelyReason.FINE.ordinal)
        assertEquals(listOf(UnfortunatelyReason.FINE), unfortunately.signUpViewModel.currentState.unfortunatelyReasons)
        assertFalse(group.getChildAt(UnfortunatelyReason.STRESS.ordinal).isSelected)

        unfortunately.tap(UnfortunatelyReason.SLEEP.ordinal)
        unfortunately.binding.btnContinue.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(UnfortunatelyReason.SLEEP), unfortunately.signUpViewModel.currentState.unfortunatelyReasons)
        assertEquals(R.id.fortunately, activity.navController.value!!.currentDestination!!.id)
    }

    // A single-choice config: the fragment is its own selector (SelectGroupPresenter), the title
    // follows the config, and one tap stores that event alone and moves on at once.
    @Test
    fun aSingleChoiceConfigStoresOneEventAndMovesOn() {
        val config = JsonParser.parseString("""{"multichoice":"single","title":"why_you_have"}""")
        val activity = start(listOf(ScreenDataApiModel("ob_unfortunately", screenConfig = config), ScreenDataApiModel("ob_fortunately")))
        val unfortunately = activity.screen() as UnfortunatelyFragment
        assertEquals(activity.getString(R.string.unfortunately_title_why_you_have), unfortunately.binding.tvTitle.text.toString())

        unfortunately.tap(UnfortunatelyReason.BUSY.ordinal)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(UnfortunatelyReason.BUSY), unfortunately.signUpViewModel.currentState.unfortunatelyReasons)
        assertEquals(R.id.fortunately, activity.navController.value!!.currentDestination!!.id)
    }
}
