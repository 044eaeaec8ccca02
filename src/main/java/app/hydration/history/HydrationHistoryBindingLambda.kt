/*
 * Suspend lambda that feeds a Float flow into a mode 1 HydrationDailyHistoryCollector, so each
 * value is formatted into the toolbar title. When distinct is true, repeated equal totals are
 * filtered out before they reach the collector.
 */
package app.hydration.history

import app.binding.HydrationDailyHistoryBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import tech.torravel.fastingapp.ui.hydration.daily_history.HydrationDailyHistoryFragment

class HydrationHistoryBindingLambda(
    private val flow: Flow<Float>,
    private val binding: HydrationDailyHistoryBinding,
    private val fragment: HydrationDailyHistoryFragment,
    private val distinct: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val source = if (distinct) flow.distinctUntilChanged() else flow
        // Binding is passed before fragment here, which selects the toolbar-title mode.
        source.collect(HydrationDailyHistoryCollector(binding, fragment))
    }
}
