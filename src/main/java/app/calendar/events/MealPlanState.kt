package app.calendar.events

import app.core2.LabelProvider
import app.core2.ResourceText
import app.events2.BaseEventHandler
import fasteasy.dailyburn.fastingtracker.R

data class MealPlanState(
    val weekList: List<Any>,
    val weekPosition: Int,
    val isLockUpdateList: Boolean,
    val contentPosition: Int,
    val needToShowTodayButton: Boolean,
    val dateOfSelectedDay: LabelProvider,
    val dayStateMap: Map<Any, Any>,
    val animatedStartScroll: Boolean
) : BaseEventHandler() {

    companion object {
        /**
         * Starting state: no weeks loaded, positions at zero, list updates unlocked, no today
         * button, the selected-day label showing the today string, and animated start scroll.
         */
        val initialState = MealPlanState(
            weekList = emptyList(),
            weekPosition = 0,
            isLockUpdateList = false,
            contentPosition = 0,
            needToShowTodayButton = false,
            dateOfSelectedDay = ResourceText(R.string.today),
            dayStateMap = mapOf(),
            animatedStartScroll = true
        )
    }
}
