/*
 * Reducer that stores a day's fetched entries under its key, replacing any earlier page state for
 * that day.
 */
package app.journal2

import app.fasting.events.DayLogList
import app.fasting.events.JournalState
import app.fasting.model.EmptyStateObject
import app.fasting.events.DayEntry
import app.ui.components.FetchMealStatus

class SetDayEntryReducer(
    private val key: Long,
    private val days: List<DayEntry>,
    private val status: FetchMealStatus
) : (JournalState) -> JournalState {

    override fun invoke(state: JournalState): JournalState {
        val newMap = state.dayStateMap.toMutableMap()
        // Onboarding is shown only when the fetch status is the empty-state object.
        val isShowOnboarding = status is EmptyStateObject
        newMap[key] = DayLogList(days, isShowOnboarding)
        return state.copy(dayStateMap = newMap)
    }
}
