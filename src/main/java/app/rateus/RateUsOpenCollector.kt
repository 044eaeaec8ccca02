/*
 * Follows the same collection pattern as RateUsDismissCollector but hands each element to a
 * RateUsEventHandler with code 0; shared flows first go through l0_2.I1.
 */
package app.rateus

import coroutine.core.l0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.rate_us.RateUsDialog

class RateUsOpenCollector(
    val flow: Flow<*>,
    val shared: Boolean,
    val dialog: RateUsDialog,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = if (shared) l0_2.I1(flow) else flow
        flow.collect(RateUsEventHandler(dialog, 0))
    }
}
