/*
 * Shows the ready-to-begin onboarding step in Compose and hands the screen the activity-scoped
 * PlanViewModel, so it gets the same instance as other fragments of that activity.
 */
package tech.torravel.fastingapp.ui.onboarding.plans.ready_to_begin

import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import planstep.PlanStepFragment
import surface.ComposeSurface
import tech.torravel.fastingapp.ui.onboarding.plans.PlanViewModel

class ReadyToBeginFragment : PlanStepFragment() {

    override val hasTopBar: Boolean = true
    private val viewModel by activityViewModels<PlanViewModel>()

    @Composable
    override fun Content() {
        ComposeSurface {
            ReadyToBeginScreen(viewModel)
        }
    }
}
