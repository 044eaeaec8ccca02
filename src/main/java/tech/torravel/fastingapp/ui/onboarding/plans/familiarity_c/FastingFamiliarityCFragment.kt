/*
 * Hosts the fasting-familiarity onboarding screen in Compose. State is collected from the
 * activity-scoped PlanViewModel and passed to the screen, and screen events go back to the same
 * view model. The view model's effects are routed to handleEffect.
 */
package tech.torravel.fastingapp.ui.onboarding.plans.familiarity_c

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import ui.base.BaseFragment
import effects.ViewModelEffects
import flowstate.collectState
import planevents.PlanEvent
import surface.ComposeSurface
import tech.torravel.fastingapp.ui.onboarding.plans.PlanViewModel

class FastingFamiliarityCFragment : BaseFragment() {

    override val hasTopBar: Boolean = true
    private val viewModel by activityViewModels<PlanViewModel>()

    @Composable
    override fun Content() {
        val state by viewModel.state.collectState()
        ViewModelEffects(viewModel, ::handleEffect)

        ComposeSurface {
            FastingFamiliarityCScreen(state, viewModel::sendEvent)
        }
    }

    /**
     * The back press reaches the view model as an event before false is returned.
     */
    override fun onBackPressed(): Boolean {
        viewModel.sendEvent(PlanEvent.BackButtonClicked)
        return false
    }
}
