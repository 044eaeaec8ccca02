/*
 * Forwards a Unit flow, optionally through l0_2.I1, to a UiEventHandler created with code 14 and
 * the GuidesSentFragment. It mirrors FragmentActionFlowCollector, which uses code 13.
 */
package app.payment.guides

import app.hilt.fragment.UiEventHandler
import coroutine.core.l0_2
import gq.i_2
import tech.torravel.fastingapp.ui.payment.guides.email.GuidesSentFragment

class SentScreenFlowCollector(
    private final val source: i_2<Unit>,
    private final val distinct: Boolean,
    private final val fragment: GuidesSentFragment,
) {
    public suspend fun run() {
        val flow = if (distinct) l0_2.I1(source) else source
        flow.d(UiEventHandler<Unit>(14, fragment))
    }
}
