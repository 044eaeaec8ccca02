/*
 * Builds journal state reducers from a list of weeks, and the constructor used fixes the mode. The
 * ArrayList constructor sets kind 0, which installs the weeks and resets both positions to the
 * start. The List constructor sets kind 1, which swaps loading day pages for fetched logs and then
 * asks the view model to refresh and observe today.
 */
package app.journal2

import app.fasting.events.DayLogList
import app.fasting.events.JournalState
import app.fasting.events.DayLogItem
import app.fasting.events.Progress
import app.fasting.model.LoadingMealStatus
import app.journal.JournalWeek
import tech.torravel.fastingapp.ui.journal.JournalViewModel

class RefreshDaysReducer private constructor(
    private val kind: Int,
    private val days: List<JournalWeek>,
    private val viewModel: JournalViewModel,
) : (JournalState) -> JournalState {
    constructor(viewModel: JournalViewModel, days: ArrayList<JournalWeek>) : this(0, days, viewModel)
    constructor(days: List<JournalWeek>, viewModel: JournalViewModel) : this(1, days, viewModel)

    override fun invoke(state: JournalState): JournalState {
        if (kind == 0) {
            // days.first() throws on an empty list, so at least one week must be passed.
            return state.copy(
                weekRangeTitle = viewModel.fastingHelpers.formatWeekRange(days.first()),
                weekList = days,
                contentPosition = 0,
                weekPosition = 0,
                needToShowTodayButton = false,
                isLockUpdateList = false
            )
        }
        val dayStateMap = state.dayStateMap
        // A LinkedHashMap filled in the old iteration order keeps each day at the same pager
        // index.
        val updatedMap = LinkedHashMap<Long, DayLogItem>(dayStateMap.size)
        for ((key, value) in dayStateMap) {
            val dayData = viewModel.dayLogsById[key]?.value
            // A loading page is replaced by its logs once they are fetched.
            val newValue = if (dayData != null && value is Progress && dayData.fetchMealStatus != LoadingMealStatus) {
                DayLogList(dayData.itemList, isShowOnboarding = false)
            } else {
                value
            }
            updatedMap[key] = newValue
        }
        // Today is searched for only in the first week.
        val todayItem = days.first().daysOfWeek.values.firstOrNull { it.isToday }
        if (todayItem != null) {
            viewModel.refreshDay(todayItem.dayTimestamp)
            viewModel.observeDayLog(todayItem.dayTimestamp)
        }
        return state.copy(dayStateMap = updatedMap)
    }
}
