/*
 * Shows a familiarity-level picker driven by the activity-scoped PlanBViewModel and sends each
 * picked level back to it as LevelSelected. The model's one-off effects are routed to
 * handleEffect, which moves the onboarding flow forward or back or shows an error toast.
 */
package tech.torravel.fastingapp.ui.onboarding.plans_b.familiarirty

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import app.state4.CollectEffects
import app.theme.AppTheme
import extensions.showToast
import tech.torravel.fastingapp.ui.onboarding.base.OnboardingViewModel
import tech.torravel.fastingapp.ui.onboarding.plans_b.model.PlanBAction
import ui.base.BaseFragment as BaseComposeFragment
import dagger.hilt.android.AndroidEntryPoint
import fasteasy.dailyburn.fastingtracker.R
import tech.torravel.fastingapp.ui.onboarding.plans_b.PlanBViewModel
import tech.torravel.fastingapp.ui.onboarding.plans_b.model.PlanBEffect

@AndroidEntryPoint
class FastingFamiliarityBFragment : BaseComposeFragment() {

    /**
     * Scoped to the activity, so this is the same PlanBViewModel instance that
     * ReadyToBeginFragment and RecommendedPlanFragment use.
     */
    private val viewModel: PlanBViewModel by activityViewModels()

    /**
     * Moving between screens is left to this shared model rather than done through this fragment's
     * own nav controller.
     */
    private val onboardingViewModel: OnboardingViewModel by activityViewModels()

    @Composable
    override fun renderContent() {
        // The delegate makes each new state emission recompose the content below.
        val state by viewModel.state.collectAsState()
        viewModel.CollectEffects { handleEffect(it) }
        AppTheme {
            // The lambda gets the level chosen in FamiliarityContent and wraps it in LevelSelected
            // for the shared model.
            FamiliarityContent(state) { viewModel.sendEvent(PlanBAction.LevelSelected(it)) }
        }
    }

    /**
     * Next moves the flow on; any effect other than Back, ServerError or NoInternet falls through
     * this when and is ignored.
     */
    private fun handleEffect(effect: PlanBEffect) {
        when {
            effect == PlanBEffect.Next -> onboardingViewModel.openNextScreen()
            effect == PlanBEffect.Back -> onboardingViewModel.onBackPressed()
            effect == PlanBEffect.ServerError -> {
                requireContext().showToast(R.string.server_error)
            }
            effect == PlanBEffect.NoInternet -> {
                requireContext().showToast(R.string.no_internet_error)
            }
        }
    }
}
