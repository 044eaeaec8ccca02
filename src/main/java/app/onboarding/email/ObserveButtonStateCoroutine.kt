/*
 * Mirrors the flow held in the fragment's isNextButtonEnabled.value onto the next button through
 * case 0 of EmailStateCollector, suspending while collection lasts.
 */
package app.onboarding.email

import app.binding.FragmentEnterEmailBinding
import tech.torravel.fastingapp.ui.onboarding.zenleto.email.EnterEmailFragment

suspend fun observeButtonState(
    fragment: EnterEmailFragment,
    binding: FragmentEnterEmailBinding
)  {
    fragment.isNextButtonEnabled.value.collect(EmailStateCollector(binding, 0))
}
