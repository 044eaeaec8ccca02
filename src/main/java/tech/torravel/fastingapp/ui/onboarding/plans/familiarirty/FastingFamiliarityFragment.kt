/*
 * Onboarding step that renders the fasting familiarity screen from the activity-shared plan view
 * model. State is collected for display, effects go to handleEffect, and both back presses and the
 * next button become PlanEvent calls rather than being handled here.
 */
package tech.torravel.fastingapp.ui.onboarding.plans.familiarirty

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import effects.CollectEffects
import onboarding.OnboardingComposeFragment
import plan.PlanEvent
import tech.torravel.fastingapp.ui.onboarding.plans.PlanViewModel
import theme.ScreenSurface

@AndroidEntryPoint
class FastingFamiliarityFragment : OnboardingComposeFragment() {

    private val allowBack: Boolean = true
    private val planViewModel: PlanViewModel by activityViewModels()

    override fun isBackAllowed() = allowBack

    override fun handleBackPress(): Boolean {
        planViewModel.onEvent(PlanEvent.Back)
        return false
    }

    @Composable
    override fun ScreenContent() {
        val state by planViewModel.stateFlow.collectAsState()
        CollectEffects(planViewModel) { effect -> handleEffect(effect) }
        ScreenSurface {
            FastingFamiliarityScreen(
                familiarityStatus = state.fastingFamiliarity,
                onNextPressed = {
                    planViewModel.onEvent(PlanEvent.ToggleWarning(true))
                }
            )
        }
    }
}
