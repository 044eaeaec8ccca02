/*
 * Emits the flow's first screen with no previous screen; does nothing when the screen list is null
 * or empty.
 */
package onboarding

import tech.torravel.fastingapp.ui.onboarding.base.OnboardingViewModel

class InitialScreenEmitter(private val viewModel: OnboardingViewModel) {
    suspend operator fun invoke() {
        viewModel.flow.data?.firstOrNull()?.let {
            viewModel.showScreenEvent.emit(ShowScreenData(previousScreen = null, currentScreen = it))
        }
    }
}
