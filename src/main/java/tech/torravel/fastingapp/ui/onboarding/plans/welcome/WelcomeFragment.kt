/*
 * Shows the welcome onboarding step in Compose and hands the screen the activity-scoped
 * PlanViewModel, so it gets the same instance as other fragments of that activity.
 */
package tech.torravel.fastingapp.ui.onboarding.plans.welcome

import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import surface.ComposeSurface
import tech.torravel.fastingapp.ui.onboarding.plans.PlanViewModel
import welcomebase.WelcomeBaseFragment

class WelcomeFragment : WelcomeBaseFragment() {

    override val hasTopBar: Boolean = true
    private val viewModel by activityViewModels<PlanViewModel>()

    @Composable
    override fun Content() {
        ComposeSurface {
            WelcomeScreen(viewModel)
        }
    }
}
