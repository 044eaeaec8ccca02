/*
 * Shows the first screen of plan onboarding. It marks the flow as started when its view is
 * created, keeps the bottom bar visible only while the screen is resumed, and its next button asks
 * the view model to move on to the start quiz.
 */
package tech.torravel.fastingapp.ui.onboarding.plans.start

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import k10.BottomBarVisibility
import tech.torravel.fastingapp.databinding.FragmentPlanOnboardingStartBinding
import mv.BaseBindingFragment

class PlanOnboardingStartFragment : BaseBindingFragment<FragmentPlanOnboardingStartBinding>() {
    override fun createBinding(container: ViewGroup?): FragmentPlanOnboardingStartBinding {
        val inflater = layoutInflater
        // Without a parent the binding is inflated on its own; with one, it takes the parent's
        // layout params but is not attached, because the fragment adds the view itself.
        return if (container == null) {
            FragmentPlanOnboardingStartBinding.inflate(inflater)
        } else {
            FragmentPlanOnboardingStartBinding.inflate(inflater, container, false)
        }
    }

    override fun onResume() {
        super.onResume()
        BottomBarVisibility.setVisible(this, visible = true)
    }

    override fun onPause() {
        super.onPause()
        BottomBarVisibility.setVisible(this, visible = false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getViewModel().setStarted(true)
        binding.nextButton.setOnClickListener {
            getViewModel().onEvent(
                PlanEvent.GoToNextStep(
                    screen = PlanOnboardingScreen.StartQuiz,
                    progress = PlanState.NAVIGATION_NULL_VALUE,
                )
            )
        }
    }
}
