/*
 * Shows a fixed intro list of three icon-and-text pairs with one button, whose click sends
 * ShowLevels to the activity-scoped PlanBViewModel. No model state is read, so the list never
 * changes. The screen reacts only to the model's effects. Next and Back go through
 * OnboardingViewModel, and the two error effects show a toast.
 */
package tech.torravel.fastingapp.ui.onboarding.plans_b.ready_to_begin

import androidx.compose.runtime.Composable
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
class ReadyToBeginFragment : BaseComposeFragment() {

    /**
     * Shared with the other plan B fragments in the activity, so an action sent here changes state
     * that those screens also read.
     */
    private val viewModel: PlanBViewModel by activityViewModels()

    private val onboardingViewModel: OnboardingViewModel by activityViewModels()

    @Composable
    override fun renderContent() {
        AppTheme {
            // Each pair is a drawable resource id to a string resource id. Both are fixed here,
            // not taken from state.
            ReadyToBeginContent(
                items = listOf(
                    R.drawable.ic_get_ready to R.string.plan_b_ready_to_begun_get_ready,
                    R.drawable.ic_discover_app to R.string.plan_b_ready_to_begun_discover_app,
                    R.drawable.ic_track_progress to R.string.plan_b_ready_to_begun_track_progress,
                ),
                onClick = { viewModel.sendEvent(PlanBAction.ShowLevels) }
            )
            // Unlike FastingFamiliarityBFragment, collection sits inside AppTheme after the
            // content. Either way it runs as part of this composition.
            viewModel.CollectEffects { handleEffect(it) }
        }
    }

    /**
     * Only Next, Back, ServerError and NoInternet are handled. Any other effect from the shared
     * view model is ignored here.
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
