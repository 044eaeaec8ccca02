/*
 * Sends a Boolean flow, optionally through l0_2.I1, to EmailUiStateCollector mode 1. While values
 * are true, that mode shows the progress bar and hides the next button.
 */
package app.payment.guides

import app.binding.GuidesEmailBinding
import coroutine.core.l0_2
import gq.i_2

class ProgressVisibilityFlowCollector(
    private final val source: i_2<Boolean>,
    private final val distinct: Boolean,
    private final val binding: GuidesEmailBinding,
) {
    public suspend fun run() {
        val flow = if (distinct) l0_2.I1(source) else source
        flow.d(EmailUiStateCollector(binding, 1))
    }
}
