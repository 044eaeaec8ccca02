/*
 * Hosts the recommended-plan onboarding screen. It renders RecommendedPlan, sends continue as an
 * event to the activity-scoped PlanViewModel, and hands that view model's effects to
 * EffectHandlerAdapter along with this fragment. Each resume sets the onboarding close flag to
 * true and registers a listener for the plan-pick result key whose body is empty. Back uses the
 * base fragment's onBackPressed.
 */
package tech.torravel.fastingapp.ui.onboarding.plans.recommended_plan

import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import app.fasting.event.OnContinueButtonOnRecommendedPlanScreenClicked
import app.mealplan4.EffectHandlerAdapter
import app.state4.CollectEffects
import tech.torravel.fastingapp.ui.onboarding.base.OnboardingViewModel
import app.theme.StoryTheme
import ui.base.BaseFragment as BaseHiltFragment
import tech.torravel.fastingapp.ui.onboarding.plans.PlanViewModel

class RecommendedPlanFragment : BaseHiltFragment() {

    val isFullScreen: Boolean = true

    val viewModel: PlanViewModel by activityViewModels()

    override fun onResume() {
        super.onResume()
        // This is set on every resume, so coming back to this screen turns closing on again.
        activityViewModels<OnboardingViewModel>().value.closeEnabledFlow.value = true
        // A newer listener for this key replaces the older one, so running onResume again does not stack
        // listeners.
        setFragmentResultListener(FRAG_KEY_FASTING_PLAN_PICK) { _, result ->

        }
    }

    @Composable
    override fun renderContent() {
        StoryTheme {
            RecommendedPlan(
                onBack = { onBackPressed() },
                onSubmit = { viewModel.sendEvent(OnContinueButtonOnRecommendedPlanScreenClicked.instance) }
            )
        }
        viewModel.CollectEffects { EffectHandlerAdapter(9, this@RecommendedPlanFragment)(it, null) }
    }

    private companion object {
        const val FRAG_KEY_FASTING_PLAN_PICK = "key_fasting_plan"
    }
}
