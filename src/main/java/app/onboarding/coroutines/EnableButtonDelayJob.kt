package app.onboarding.coroutines

import kotlinx.coroutines.delay
import app.binding.DietRestrictionsBinding
import tech.torravel.fastingapp.ui.onboarding.zenleto.diets.DietRestrictionsFragment

/**
 * Enables the continue button after a two second delay.
 */
suspend fun DietRestrictionsFragment.enableButtonAfterDelay() {
    // Waits 2000 ms. binding!! throws if the binding is null by then.
    delay(2000L)
    (binding!! as DietRestrictionsBinding).btnContinue.isEnabled = true
}
