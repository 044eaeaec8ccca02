/*
 * Shows the plan-B welcome screen: a themed list of three benefit icons with captions and a
 * continue button. Pressing the button sends ContinueWelcome to the activity-scoped
 * PlanBViewModel. The fragment does not navigate at that point. It waits for the view model to
 * answer with a Next effect, then asks the activity-scoped OnboardingViewModel to open the next
 * screen.
 */
package tech.torravel.fastingapp.ui.onboarding.plans_b.welcome

import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import fasteasy.dailyburn.fastingtracker.R
import app.theme.StoryTheme as ThemeWrapper
import ui.base.BaseFragment
import tech.torravel.fastingapp.ui.onboarding.plans_b.PlanBViewModel
import app.state4.CollectEffects
import tech.torravel.fastingapp.ui.onboarding.base.OnboardingViewModel
import tech.torravel.fastingapp.ui.onboarding.plans_b.model.PlanBAction
import tech.torravel.fastingapp.ui.onboarding.plans_b.model.PlanBEffect
import onboardingcomponents.WelcomeFeatureList

internal class WelcomeFragment : BaseFragment() {

    val isEnabled = true

    private val viewModel: PlanBViewModel by activityViewModels()

    @Composable
    override fun renderContent() {
        ThemeWrapper {
            WelcomeFeatureList(
                featuresList = listOf(
                    Pair(
                        R.drawable.ic_enhanced_well_being,
                        R.string.plan_b_welcome_enhanced_well_being
                    ),
                    Pair(
                        R.drawable.ic_effective_weight_reduction,
                        R.string.plan_b_welcome_effective_weight_reduction
                    ),
                    Pair(
                        R.drawable.ic_prevention_of_diseases,
                        R.string.plan_b_welcome_prevention_of_diseases
                    ),
                ),
                buttonAction = { viewModel.sendEvent(PlanBAction.ContinueWelcome) },
            )
            // Only PlanBEffect.Next leads to navigation; any other effect reaches this lambda and
            // is ignored.
            viewModel.CollectEffects { if (it == PlanBEffect.Next) navigateNext() }
        }
    }

    private fun navigateNext() {
        // activityViewModels looks the view model up in the host activity's store, so this is the
        // same OnboardingViewModel instance that any other fragment of this activity would get.
        activityViewModels<OnboardingViewModel>().value.openNextScreen()
    }
}
