/*
 * Hosts the plan-choice onboarding screen: it reads state from the activity-scoped PlanViewModel,
 * renders FastingPlanPickInternal inside StoryTheme, and turns the submit and plan-change
 * callbacks into events on that view model. Back goes to the fragment's own onBackPressed. Effects
 * the view model emits are handed to EffectHandlerAdapter along with this fragment. Each resume
 * also sets the onboarding close flag to true and registers a listener for the plan-pick result
 * key, whose body is empty.
 */
package tech.torravel.fastingapp.ui.onboarding.plans.choose_plan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import app.fasting.event.OnContinueButtonOnChoosePlanScreenClicked
import app.fasting.event.OnPlanChanged
import app.mealplan4.EffectHandlerAdapter
import tech.torravel.fastingapp.ui.onboarding.base.OnboardingViewModel
import app.state4.CollectEffects
import app.theme.StoryTheme
import ui.base.BaseFragment
import tech.torravel.fastingapp.ui.onboarding.plans.PlanViewModel

class ChoosePlanFragment : BaseFragment() {

    val isFullScreen: Boolean = true

    /**
     * Scoped to the activity, so any other fragment of the same activity that asks for a
     * PlanViewModel gets this same instance and state.
     */
    private val viewModel: PlanViewModel by activityViewModels()

    override fun onResume() {
        super.onResume()
        // This is written on every resume, so returning to this screen turns closing back on even
        // if something else set the flag to false in between.
        activityViewModels<OnboardingViewModel>().value.closeEnabledFlow.value = true
        setFragmentResultListener(FRAG_KEY_FASTING_PLAN_PICK) { _, bundle ->
        }
    }

    @Composable
    override fun renderContent() {
        val state by viewModel.state.collectAsState()

        viewModel.CollectEffects { effect -> EffectHandlerAdapter(5, this@ChoosePlanFragment)(effect, null)
        }

        StoryTheme {
            FastingPlanPickInternal(
                state = state,
                onBack = ::onBackPressed,
                onSubmit = { viewModel.sendEvent(OnContinueButtonOnChoosePlanScreenClicked.instance) },
                onPlanChanged = { viewModel.sendEvent(OnPlanChanged(it)) },
            )
        }
    }

    private companion object {
        const val FRAG_KEY_FASTING_PLAN_PICK = "key_fasting_plan"
    }
}
