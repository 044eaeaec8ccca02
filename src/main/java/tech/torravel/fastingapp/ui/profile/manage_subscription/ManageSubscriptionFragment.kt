/*
 * Hosts the manage-subscription screen. It renders ManageSubscriptionScreen inside StoryTheme with
 * a fragment-scoped view model. Each emitted effect goes, with null as the second argument, to an
 * EffectHandlerAdapter bound to this fragment.
 */
package tech.torravel.fastingapp.ui.profile.manage_subscription

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import subscriptionscreen.HiltManageSubscriptionFragmentBase
import app.theme.StoryTheme
import app.mealplan4.EffectHandlerAdapter
import app.state4.CollectEffects

@AndroidEntryPoint
class ManageSubscriptionFragment : HiltManageSubscriptionFragmentBase() {

    private val viewModel: ManageSubscriptionViewModel by viewModels()

    @Composable
    override fun renderContent() {
        StoryTheme {
            ManageSubscriptionScreen(viewModel = viewModel)
        }
        viewModel.CollectEffects { EffectHandlerAdapter(13, this@ManageSubscriptionFragment)(it, null) }
    }

    companion object;
}
