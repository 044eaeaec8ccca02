/*
 * Sends the OnScreenLoad event to the fragment's view model and returns nothing.
 */
package fasting.plans.support

import app.fasting.plans.OnScreenLoad
import tech.torravel.fastingapp.ui.fasting.plans.FastingPlansFragment

suspend fun FastingPlansEventCoroutine(fragment: FastingPlansFragment) {
    val value = fragment.viewModel.value
    value.sendEvent(OnScreenLoad)
}
