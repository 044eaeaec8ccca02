/*
 * Passes flag to the view model's progressState through its j.
 */
package onboarding

import tech.torravel.fastingapp.ui.onboarding.base.OnboardingViewModel

public fun emitFirstFlag(viewModel: OnboardingViewModel, flag: Boolean) {
    viewModel.progressState.j(flag)
}
