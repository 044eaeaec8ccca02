/*
 * Emits true into the view model's buttonEnabledEvent on each call; it never emits false.
 */
package onboarding

import tech.torravel.fastingapp.ui.onboarding.base.OnboardingViewModel

class ButtonEnabledEmitter(private val viewModel: OnboardingViewModel) {
    suspend operator fun invoke() {
        viewModel.buttonEnabledEvent.emit(true)
    }
}
