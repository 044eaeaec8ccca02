/*
 * Passes flag to the view model's toolbarState through its j.
 */
package onboarding

import tech.torravel.fastingapp.ui.onboarding.base.OnboardingViewModel

public fun emitSecondFlag(viewModel: OnboardingViewModel, flag: Boolean) {
    viewModel.toolbarState.j(flag)
}
