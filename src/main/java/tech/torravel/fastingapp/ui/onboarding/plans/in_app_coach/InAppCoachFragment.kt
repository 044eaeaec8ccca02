/*
 * Hosts the in-app coach onboarding screen, which reads no view-model state. It renders
 * InAppCoachScreen, sends get-started as an event to the activity-scoped PlanViewModel, and hands
 * that view model's effects to EffectHandlerAdapter along with this fragment.
 */
package tech.torravel.fastingapp.ui.onboarding.plans.in_app_coach

import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import ui.base.BaseFragment
import app.fasting.event.OnInAppCoachGetStartedClicked
import app.mealplan4.EffectHandlerAdapter
import app.state4.CollectEffects
import app.theme.StoryTheme
import tech.torravel.fastingapp.ui.onboarding.plans.PlanViewModel

class InAppCoachFragment : BaseFragment() {

    val isFullScreen: Boolean = true

    private val viewModel: PlanViewModel by activityViewModels()

    @Composable
    override fun renderContent() {
        viewModel.CollectEffects { effect -> EffectHandlerAdapter(7, this@InAppCoachFragment)(effect, null)
        }

        StoryTheme {
            // Back is wired to the base fragment's onBackPressed, not to a view-model event.
            InAppCoachScreen(
                onBack = ::onBackPressed,
                onSubmit = { viewModel.sendEvent(OnInAppCoachGetStartedClicked.instance) },
            )
        }
    }
}
