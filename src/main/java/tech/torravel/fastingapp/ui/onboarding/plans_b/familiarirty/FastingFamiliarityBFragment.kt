package tech.torravel.fastingapp.ui.onboarding.plans_b.familiarirty

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import fasteasy.dailyburn.fastingtracker.R
import tech.torravel.fastingapp.ui.onboarding.plans_b.PlanBViewModel
import tech.torravel.fastingapp.ui.onboarding.plans_b.model.PlanBEffect

@AndroidEntryPoint
class FastingFamiliarityBFragment : BaseComposeFragment() {

    /**
     * Scoped to the activity, so every plan B screen shares one PlanBViewModel and its state
     * carries over between them.
     */
    private val viewModel: PlanBViewModel by activityViewModels()

    override fun shouldRetain(): Boolean = true

    @Composable
    override fun Content() {
        val state by viewModel.state.collectAsState()
        HandleEffect(viewModel, ::handleEffect)
        AppTheme {
            FamiliarityContent(state, viewModel::onEvent)
        }
    }

    /**
     * Any effect other than Back, ServerError or NoInternet falls through this when and is
     * ignored.
     */
    private fun handleEffect(effect: PlanBEffect) {
        when {
            effect == PlanBEffect.Back -> onboardingViewModel.navigateBack()
            effect == PlanBEffect.ServerError -> {
                requireContext().showToast(R.string.server_error)
            }
            effect == PlanBEffect.NoInternet -> {
                requireContext().showToast(R.string.no_internet_error)
            }
        }
    }
}
