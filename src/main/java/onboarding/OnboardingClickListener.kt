/*
 * Routes clicks on the onboarding buttons by buttonType. Type 0 launches a MoveNextAction on the
 * activity's view model. Any other type launches a SkipAction when the onboarding skip state is
 * true, and otherwise falls back to the activity's back handling.
 */
package onboarding

import android.view.View

import tech.torravel.fastingapp.ui.onboarding.base.OnboardingViewModel
import viewmodel.ViewModelLaunch

class OnboardingClickListener(
    val fragment: BaseOnboardingActivity,
    val buttonType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (buttonType) {
            0 -> {
                val model: OnboardingViewModel = fragment.viewModel
                ViewModelLaunch.launch(model, false, null, MoveNextAction(model, null), 7)
            }
            else -> {
                if (fragment.viewModel.onboardingState.skipState.value) {
                    val model: OnboardingViewModel = fragment.viewModel
                    ViewModelLaunch.launch(model, false, null, SkipAction(model, null), 7)
                } else {
                    fragment.onBackPressed()
                }
            }
        }
    }
}
