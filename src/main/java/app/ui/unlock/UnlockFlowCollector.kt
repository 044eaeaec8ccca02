package app.ui.unlock

import app.hilt.fragment.UiEventHandler
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.payment.internal_v1_c.InternalUnlockC1Fragment

class UnlockFlowCollector(
    val flow: Flow<*>,
    val shared: Boolean,
    val fragment: InternalUnlockC1Fragment,
) : suspend (CoroutineScope) -> Unit {
    /**
     * When shared, the flow is first wrapped by distinctUntilChanged; every collected item goes to a
     * UiEventHandler bound to this fragment.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = if (shared) flow.distinctUntilChanged() else flow
        flow.collect(UiEventHandler(15, fragment))
    }
}
