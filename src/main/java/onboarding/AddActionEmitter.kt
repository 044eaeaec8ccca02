/*
 * Emits ScreenAction.ADD into the view model's screenActionEvent each time it is invoked.
 */
package onboarding

import tech.torravel.fastingapp.ui.onboarding.base.OnboardingViewModel

class AddActionEmitter(private val viewModel: OnboardingViewModel) {
    suspend operator fun invoke() {
        viewModel.screenActionEvent.emit(ScreenAction.ADD)
    }
}
