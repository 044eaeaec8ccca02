/*
 * Suspend lambda that feeds a flow of lists into a mode 0 HydrationDailyHistoryCollector, which
 * updates the adapter or leaves the screen when the list is empty. When distinct is true, a list
 * equal to the previous one is skipped.
 */
package app.hydration.history

import app.binding.HydrationDailyHistoryBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import tech.torravel.fastingapp.ui.hydration.daily_history.HydrationDailyHistoryFragment

class HydrationHistoryCollectLambda(
    private val flow: Flow<List<*>>,
    private val binding: HydrationDailyHistoryBinding,
    private val fragment: HydrationDailyHistoryFragment,
    private val distinct: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val source = if (distinct) flow.distinctUntilChanged() else flow
        // Fragment is passed before binding here, which selects the list mode.
        source.collect(HydrationDailyHistoryCollector(fragment, binding))
    }
}
