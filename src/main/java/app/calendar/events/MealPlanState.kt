package app.calendar.events

import app.core2.LabelProvider
import app.core2.ResourceText
import app.events2.BaseEventHandler
import app.journal.JournalWeek
import app.meal.DailyMeal
import app.recipe2.SaveResult
import fasting.FastingPlan
import fasteasy.dailyburn.fastingtracker.R

data class MealPlanState(
    val weekList: List<JournalWeek>,
    val weekPosition: Int,
    val isLockUpdateList: Boolean,
    val contentPosition: Int,
    val needToShowTodayButton: Boolean,
    val dateOfSelectedDay: LabelProvider,
    val dayStateMap: Map<Any, Any>,
    val animatedStartScroll: Boolean,
    // The meal plan screen's data (MealPlanViewModel): loading, its error, each plan day's progress
    // and meals by the day's position, the scrolled flag, the last recipe save and the fasting plan.
    val isLoading: Boolean = true,
    val errorMessageRes: Int? = null,
    val progress: Map<Int, Progress> = emptyMap(),
    val dailyMeals: Map<Int, Map<Int, List<DailyMeal>>> = emptyMap(),
    val isScrolledContent: Boolean = false,
    val recipeSaveUpdate: SaveResult? = null,
    val fastingPlan: FastingPlan? = null,
) : BaseEventHandler() {

    // Back to the starting state (a retry reloads from there).
    fun toDefaultState(): MealPlanState = initialState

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
