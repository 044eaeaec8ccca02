package app.occasion

import kotlinx.coroutines.delay
import tech.torravel.fastingapp.ui.onboarding.zenleto.occasion.OccasionResultFragment

/**
 * Enables the Continue button of [fragment] after a 2000 ms delay.
 */
suspend fun enableContinueAfterDelay(fragment: OccasionResultFragment) {
    delay(2000L)
    // The binding must still exist when the delay ends; a null binding throws here.
    val vb = fragment.binding!!
    vb.btnContinue.isEnabled = true
}
