package tech.torravel.fastingapp.ui.onboarding.plans

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityPlanOnboardingBinding
import fasteasy.dailyburn.fastingtracker.R
import flowutils.asUiFlow
import kotlinx.coroutines.launch
import lifecycleutils.flowWithLifecycle2
import app.onboarding.ui2.OnboardingBaseActivity

class PlanOnboardingActivity : OnboardingBaseActivity(0){

    companion object{
        const val START_INDEX = 0
    }

    override val layoutRes: Int = R.navigation.plan_onboarding_nav_graph

    override val isToolbarEnabled: Boolean = false

    private val viewModel: PlanViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws ClassCastException if the base class inflates any other binding type.
        with(binding as ActivityPlanOnboardingBinding){

            viewOnboardingProgress.run {
                isVisible = true
                // The step count is read once here, so later changes to fastingPlans do not resize
                // the progress view.
                setData(viewModel.fastingPlans.size)
            }

            val allFastingPlans = viewModel.allFastingPlansFlow.flowWithLifecycle2(
                lifecycle, Lifecycle.State.STARTED
            ).asUiFlow()
            // Each collect suspends until its flow completes, so every flow gets its own launch;
            // otherwise later collectors would never start.
            lifecycleScope.launch {
                allFastingPlans.collect {
                    tvTitle.text = tvTitle.context.getString(
                        R.string.tv_set_up_n_plans,
                        it.size
                    )
                }
            }

            val fastingPlanSelected = viewModel.fastingPlanSelectedFlow.flowWithLifecycle2(
                lifecycle, Lifecycle.State.STARTED
            )
            lifecycleScope.launch {
                fastingPlanSelected.collect {
                    btnSetupPlans.run {
                        // The tag holds the string form of the selected plan and is rewritten on
                        // every emission.
                        tag = "FastingPlan_$it"
                        background = AppCompatResources.getDrawable(
                            context,
                            it.buttonBackgroundId
                        )
                    }
                }
            }

        }

        with(viewModel) {
            val isUserPremium = isUserPremiumFlow.flowWithLifecycle2(
                lifecycle, Lifecycle.State.STARTED
            )
            lifecycleScope.launch {
                // Only a true emission acts; false leaves the user on the current screen.
                isUserPremium.collect { isUserPremium ->
                    if (isUserPremium) {
                        launchDashboard()
                    }
                }
            }

            val navigationCommands = navigationCommandsFlow.flowWithLifecycle2(
                lifecycle, Lifecycle.State.STARTED
            )
            lifecycleScope.launch {
                navigationCommands.collect { navigation ->
                    when (navigation) {
                        is PlanNavigationCommand.NavigateToPaywall -> {
                            // The two paywall commands pass the same plan id and differ only in
                            // this second argument.
                            launchPaywall(navigation.planId, 2)
                        }

                        is PlanNavigationCommand.NavigateToPremiumPaywall -> {
                            launchPaywall(navigation.planId, 1)
                        }

                        is PlanNavigationCommand.NavigateToDashboard -> {
                            launchDashboard()
                        }

                        is PlanNavigationCommand.OpenPremiumScreen -> {
                            launchPremium()
                        }
                    }
                }
            }
        }
    }
}
