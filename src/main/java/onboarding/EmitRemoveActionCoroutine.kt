/*
 * Sends ItemAction.REMOVE to the view model's skipEvents via suspending b.
 */
package onboarding

import tech.torravel.fastingapp.ui.onboarding.base.OnboardingViewModel

public suspend fun emitRemoveAction(viewModel: OnboardingViewModel) {
    viewModel.skipEvents.b(ItemAction.REMOVE)
}
