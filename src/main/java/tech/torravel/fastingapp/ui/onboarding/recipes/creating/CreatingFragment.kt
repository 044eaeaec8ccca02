/*
 * Shows the full-screen creating step of the recipe onboarding and gives it a callback that
 * advances the onboarding to its next screen.
 */
package tech.torravel.fastingapp.ui.onboarding.recipes.creating

import androidx.compose.runtime.Composable
import creatingscreen.CreatingBaseFragment
import creatingscreen.CreatingScreen

class CreatingFragment : CreatingBaseFragment() {

    override val isFullScreen: Boolean = true

    @Composable
    override fun ScreenContent() {
        CreatingScreen(onboardingViewModel::goToNextScreen)
    }
}
