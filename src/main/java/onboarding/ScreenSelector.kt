/*
 * Moves the flow to the screen at index: a null index emits finish, otherwise it sets toolbar
 * visibility, emits the screen with the current one as previous, then reports it shown.
 */
package onboarding

import tech.torravel.fastingapp.ui.onboarding.base.OnboardingViewModel

class ScreenSelector(val index: Int?, private val viewModel: OnboardingViewModel) {
    suspend operator fun invoke() {
        index ?: return viewModel._finish.emit(Unit)

        // Throws if the screen list is null or index is out of range.
        val screen = requireNotNull(viewModel.flow.data)[index]

        viewModel._toolbar.emit(screen.screen.withToolbar)
        viewModel.showScreenEvent.emit(
            ShowScreenData(
                previousScreen = viewModel.currentScreen,
                currentScreen = screen,
            ),
        )
        viewModel.onScreenShown(screen)
    }
}
