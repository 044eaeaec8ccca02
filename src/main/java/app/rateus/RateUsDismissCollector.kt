package app.rateus

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.rate_us.RateUsDialog

class RateUsDismissCollector(
    val flow: Flow<*>,
    val shared: Boolean,
    val dialog: RateUsDialog,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = if (shared) flow.distinctUntilChanged() else flow
        // Items go to RateUsEventHandler with 1, where the open collector uses 0.
        flow.collect(RateUsEventHandler(dialog, 1))
    }
}
