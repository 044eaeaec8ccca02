/*
 * Routes a flow of values of any type into a SwitchingLambda built with mode 12, the email
 * fragment and its binding. When distinct is true, the flow first goes through l0_2.I1. What each
 * value does is left to that handler.
 */
package app.payment.guides

import app.actions.SwitchingLambda
import app.binding.GuidesEmailBinding
import coroutine.core.l0_2
import gq.i_2
import tech.torravel.fastingapp.ui.payment.guides.email.GuidesEmailFragment

class EmailResultFlowCollector(
    private final val source: i_2<Any?>,
    private final val distinct: Boolean,
    private final val fragment: GuidesEmailFragment,
    private final val binding: GuidesEmailBinding,
) {
    public suspend fun run() {
        val flow = if (distinct) l0_2.I1(source) else source
        flow.d(SwitchingLambda(fragment, 12, binding))
    }
}
