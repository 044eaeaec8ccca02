/*
 * Passes a Boolean flow to an EmailUiStateCollector in mode 2, first through l0_2.I1 when distinct
 * is true. That mode toggles the progress bar against the next button.
 */
package app.payment.guides

import app.binding.GuidesEmailBinding
import coroutine.core.l0_2
import gq.i_2

class ContentVisibilityFlowCollector(
    private final val source: i_2<Boolean>,
    private final val distinct: Boolean,
    private final val binding: GuidesEmailBinding,
) {
    public suspend fun run() {
        val flow = if (distinct) l0_2.I1(source) else source
        flow.d(EmailUiStateCollector(binding, 2))
    }
}
