/*
 * Forwards a Unit flow to a UiEventHandler created with code 13 and the GuidesEmailFragment, first
 * through l0_2.I1 when distinct is set. Each emission is then handled against that fragment.
 */
package app.payment.guides

import app.hilt.fragment.UiEventHandler
import coroutine.core.l0_2
import gq.i_2
import tech.torravel.fastingapp.ui.payment.guides.email.GuidesEmailFragment

class FragmentActionFlowCollector(
    private final val source: i_2<Unit>,
    private final val distinct: Boolean,
    private final val fragment: GuidesEmailFragment,
) {
    public suspend fun run() {
        val flow = if (distinct) l0_2.I1(source) else source
        flow.d(UiEventHandler<Unit>(13, fragment))
    }
}
