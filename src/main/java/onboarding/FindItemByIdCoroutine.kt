/*
 * Shows the first flow screen whose id equals itemId; does nothing if screens is null or no id
 * matches.
 */
package onboarding

import tech.torravel.fastingapp.ui.onboarding.base.OnboardingViewModel

public suspend fun findItemById(viewModel: OnboardingViewModel, itemId: String) {
    val items = viewModel.flow.screens ?: return
    val item = items.firstOrNull { it.screen.id == itemId }
    if (item != null) {
        viewModel.showScreen(item)
    }
}
