/*
 * Sends Unit to the view model's finishEvents via suspending b.
 */
package onboarding

import tech.torravel.fastingapp.ui.onboarding.base.OnboardingViewModel

public suspend fun emitUnit(viewModel: OnboardingViewModel) {
    viewModel.finishEvents.b(Unit)
}
