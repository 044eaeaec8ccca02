/*
 * Loads journal data for the given dates. It fetches one flow per day, turns each into a state
 * holder shared in the view model's flowScope, and stores the holders in dayLogsById. It then
 * seeds an empty state for every day and finally dispatches a RefreshDaysReducer, so the reducer
 * runs only after every day is stored and seeded.
 */
package app.journal2

import app.flow.DefaultDispatcher
import app.flow.Flow2
import app.flow.ToolbarState
import app.state4.BatchingReducer
import coroutine.core.CoroutineUtils
import coroutine.core.TaskScope
import tech.torravel.fastingapp.ui.journal.JournalViewModel

internal class JournalLoadCoroutine(
    private val model: JournalViewModel,
    @JvmField val dates: List<Any?>
) : suspend (BatchingReducer, TaskScope) -> Unit {
    override suspend fun invoke(collectorScope: BatchingReducer, scope: TaskScope) {
        val dayLogsOfWeek = model.getJournalItemsByWeekMapFlowInteractor.collectJournalItemsByDate(dates)

        // Each day's flow is turned into a state holder seeded with its current value
        val flowCompleters = dayLogsOfWeek.mapValues { entry ->
            val flow = entry.value as Flow2

            CoroutineUtils.toFlowValue(
                flow,
                model.flowScope,
                DefaultDispatcher.sharingStarted(),
                CoroutineUtils.awaitLastValue(entry.value as Flow2)
            )
        }

        // putAll replaces any holder already stored under the same day key, so loading a date
        // again swaps in the new holder.
        model.dayLogsById.putAll(flowCompleters)

        // Keys must be Numbers, because each is cast and widened to a Long day id. Each holder is
        // cast to ToolbarState before it is passed along.
        for (entry in flowCompleters.entries) {
            model.loadEmptyState(
                DayLogsUpdate((entry.key as Number).toLong(), null),
                entry.value as ToolbarState
            )
        }

        // Dispatched last, after the loop, so that the refresh sees every day already in
        // dayLogsById.
        collectorScope.dispatch(RefreshDaysReducer(dates, model))
    }
}
