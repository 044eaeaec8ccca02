/*
 * Casts the fragment's nextEnabledFlow to a Boolean flow and hands it to EmailUiStateCollector
 * mode 0, so each value sets whether the next button is enabled.
 */
package app.payment.guides

import app.binding.GuidesEmailBinding
import gq.i_2
import tech.torravel.fastingapp.ui.payment.guides.email.GuidesEmailFragment

class EmailButtonStateObserver(
    private final val fragment: GuidesEmailFragment,
    private final val binding: GuidesEmailBinding,
) {
    public suspend fun run() {
        val flow = fragment.nextEnabledFlow as i_2<Boolean>
        flow.d(EmailUiStateCollector(binding, 0))
    }
}
