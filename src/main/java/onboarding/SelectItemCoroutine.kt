/*
 * Forwards the given screen straight to the view model's showScreen, without any lookup.
 */
package onboarding

import app.meal3.ScreenData
import tech.torravel.fastingapp.ui.onboarding.base.OnboardingViewModel

public suspend fun selectItem(viewModel: OnboardingViewModel, item: ScreenData) {
    viewModel.showScreen(item)
}
