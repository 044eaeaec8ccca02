/*
 * Reducer that sets isSelected to the opposite of checked for the day under key, in each week that
 * contains it. Every week's day map is copied, so the input state is not mutated.
 */
package app.journal2

import app.fasting.events.JournalState
import app.journal.JournalWeek

class ToggleEntryReducer(
    private val checked: Boolean,
    private val key: Long
) : (JournalState) -> JournalState {

    override fun invoke(state: JournalState): JournalState {
        val weeks = state.weekList
        val newWeeks = ArrayList<JournalWeek>(weeks.size)
        for (week in weeks) {
            val daysOfWeek = week.daysOfWeek.toMutableMap()
            val item = daysOfWeek[key]
            if (item != null) {
                daysOfWeek[key] = item.copy(isSelected = !checked)
            }
            newWeeks.add(week.copy(daysOfWeek = daysOfWeek))
        }
        return state.copy(weekList = newWeeks)
    }
}
