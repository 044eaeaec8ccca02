/*
 * Collects a flow of fasting-history values in a coroutine, handing each emission to a collector
 * built from the screen binding and fragment.
 */
package app.history

import app.actions.SwitchingAdapterScopeFactory
import coroutine.core.l0_2
import app.binding.FragmentFastingHistoryBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.fasting.history.FastingHistoryFragment

class FastingHistoryCollectCoroutine(
    val flow: Flow<Any?>,
    val wrapFlow: Boolean,
    val source: FragmentFastingHistoryBinding,
    val historyFragment: FastingHistoryFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // When wrapFlow is true, the flow returned by l0_2.I1 is collected in place of the raw
        // one.
        val flowToObserve = if (wrapFlow) l0_2.I1(flow) else flow
        flowToObserve.collect(SwitchingAdapterScopeFactory(source, 1, historyFragment))
    }
}
