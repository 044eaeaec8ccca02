package tech.torravel.fastingapp.ui.onboarding.plans.choose_plan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import app.fasting.event.OnNextClicked
import app.state4.CollectEffects
import app.theme.StoryTheme
import ui.base.BaseFragment
import tech.torravel.fastingapp.ui.onboarding.plans.PlanViewModel

class ChoosePlanFragment : BaseFragment() {

    override val isFullScreen: Boolean = true

    /**
     * activityViewModels gives every plan screen in this activity the same PlanViewModel, so state
     * and events carry across screens.
     */
    private val viewModel: PlanViewModel by activityViewModels()

    override fun onResume() {
        super.onResume()
        screenHost().setEnabled(true)
        // The key must equal the string RecommendedPlanFragment declares, because both register
        // under the same result key.
        setFragmentResultListener(FRAG_KEY_FASTING_PLAN_PICK) { _, bundle ->
        }
    }

    @Composable
    override fun renderContent() {
        val state by viewModel.uiState.collectAsState()

        viewModel.CollectEffects { effect ->
        }

        StoryTheme {
            // onBack goes through onBackPressed, so the on-screen back and the system back run the
            // same handling.
            FastingPlanPickInternal(
                state = state,
                onBack = ::onBackPressed,
                onSubmit = { viewModel.sendEvent(OnNextClicked) }
            )
        }
    }

    private companion object {
        const val FRAG_KEY_FASTING_PLAN_PICK = "key_fasting_plan"
    }
}
