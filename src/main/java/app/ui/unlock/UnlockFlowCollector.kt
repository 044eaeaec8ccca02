/*
 * Collects the given flow into a UiEventHandler built with code 15 and the unlock fragment, first
 * passing the flow through l0_2.I1 when shared is true.
 */
package app.ui.unlock

import app.hilt.fragment.UiEventHandler
import coroutine.core.l0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.payment.internal_v1_c.InternalUnlockC1Fragment

class UnlockFlowCollector(
    val flow: Flow<*>,
    val shared: Boolean,
    val fragment: InternalUnlockC1Fragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = if (shared) l0_2.I1(flow) else flow
        flow.collect(UiEventHandler(15, fragment))
    }
}
