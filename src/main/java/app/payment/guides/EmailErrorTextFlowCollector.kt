/*
 * Hands a String flow, optionally run through l0_2.I1, to EmailUiStateCollector mode 3. That mode
 * falls into the else branch and writes each value into the email field.
 */
package app.payment.guides

import app.binding.GuidesEmailBinding
import coroutine.core.l0_2
import gq.i_2

class EmailErrorTextFlowCollector(
    private final val source: i_2<String>,
    private final val distinct: Boolean,
    private final val binding: GuidesEmailBinding,
) {
    public suspend fun run() {
        val flow = if (distinct) l0_2.I1(source) else source
        flow.d(EmailUiStateCollector(binding, 3))
    }
}
