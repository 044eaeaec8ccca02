/*
 * Reacts to each saved log by tracking an analytics event and then sending a LogSavedEffect
 * through the view model. The event name depends on the destination the screen was entered from:
 * journal, daily history, or any other destination.
 */
package app.hydration3

import analytics.LogEventParams
import entities.LogSource
import entities.Portion
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.flow.FlowCollector
import logs.SavedLog
import app.fasting.events2.HydrationState
import screenstate.LogSavedEffect
import store.StateStore
import tech.torravel.fastingapp.ui.hydration.HydrationViewModel
import tracking.trackEvent

class HydrationSavedCollector(
    private val portion: Portion,
    private val viewModel: Boolean,
    private val value: HydrationViewModel,
    private val time: StateStore,
    private val relation: LogSource
) : FlowCollector<SavedLog> {
    override suspend fun emit(log: SavedLog) {
        val hydrationLog by LogEventParams(portion, viewModel)
        val map = hydrationLog as HashMap<*, *>
        val entryId = value.sourceDestinationId
        // A null source id falls through to the generic logged event.
        val event = if (entryId != null && entryId == R.id.journal) {
            "journal__hydration__edited"
        } else if (entryId != null && entryId == R.id.hydration_daily_history) {
            "hydration_history__liquid__edited"
        } else {
            "hydration__liquid__logged"
        }
        value.trackEvent(event, map, true)
        // Edit mode is taken from whether the hydration-info argument is present, not from the
        // saved log.
        val isEditing = value.savedStateHandle.get<Any>("arg_hydration_info") != null
        // The cast throws if the store holds another state type; the time drops one second, e.g.
        // 08:30:00 becomes 08:29:59.
        val loggedAt = (time.currentState() as HydrationState).dateTime.minusSeconds(1L)
        value.sendEffect(time, LogSavedEffect(isEditing, relation, viewModel, loggedAt), true)
    }
}
