/*
 * Reducer that applies a chosen week and day to the journal state. The week list and the current
 * week are read from Ref holders when it runs, not when it is built, so any later writes to those
 * refs are seen. The title comes from the held week, and the today button shows unless the chosen
 * day is today.
 */
package app.journal2

import app.fasting.events.JournalState
import app.journal.JournalDayOfWeek
import app.journal.JournalWeek
import kotlin.jvm.internal.Ref
import tech.torravel.fastingapp.ui.journal.JournalViewModel

class UpdateDayReducer(
    private val previousState: Ref.ObjectRef<List<JournalWeek>>,
    private val day: JournalDayOfWeek,
    private val viewModel: JournalViewModel,
    private val dayState: Ref.ObjectRef<JournalWeek>,
    private val startIndex: Int,
    private val endIndex: Int,
    private val enabled: Boolean,
) : (JournalState) -> JournalState {

    override fun invoke(state: JournalState): JournalState {
        val weeks: List<JournalWeek> = previousState.element
        val needToShowTodayButton = !day.isToday
        val week: JournalWeek = dayState.element

        return state.copy(
            weekRangeTitle = app.fasting4.FastingHelpers.formatWeekRange(week),
            weekList = weeks,
            contentPosition = startIndex,
            weekPosition = endIndex,
            needToShowTodayButton = needToShowTodayButton,
            isLockUpdateList = enabled
        )
    }
}
