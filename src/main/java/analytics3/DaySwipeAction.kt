package analytics3

import app.calendar.events.CalendarEvent
import app.calendar.events.MealPlanState
import app.journal.JournalDayOfWeek
import app.state4.ReducerBase
import app.state4.UiEvent
import app.state4.UiState
import kotlinx.coroutines.CoroutineScope
import tech.torravel.fastingapp.ui.meal_plan.plan.MealPlanViewModel

/**
 * The meal plan's day interaction (a day click, a week swipe or today), declared nowhere: written from
 * BaseFastingViewModel.sendDayInteraction's call and the meal plan's view model, the one screen on that base (as the
 * tree's MealPlanSelectDayAction casts its view model). The day is found by its timestamp (a swiped week's day comes
 * with its flags cleared) and becomes the only selected one, its week the selected week; the today button shows while
 * it is not today. Then the day's plan loads under the view model's number for it (its position from the first
 * available day), which the screen reads the day's meals by.
 */
internal class DaySwipeAction<S : UiState, E : UiEvent>(
    private val day: JournalDayOfWeek,
    private val viewModel: BaseFastingViewModel<S, E, *>,
) : suspend (ReducerBase<S, E>, CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(reducer: ReducerBase<S, E>, scope: CoroutineScope) {
        val model = viewModel as MealPlanViewModel
        val mealPlanReducer = reducer as ReducerBase<MealPlanState, CalendarEvent>
        val weeks = mealPlanReducer.state.weekList.map { week ->
            week.copy(
                daysOfWeek = week.daysOfWeek.mapValues { (_, it) -> it.copy(isSelected = it.dayTimestamp == day.dayTimestamp) },
                isSelected = week.daysOfWeek.values.any { it.dayTimestamp == day.dayTimestamp },
            )
        }
        val selected = weeks.flatMap { it.daysOfWeek.values }.first { it.isSelected }
        mealPlanReducer.updateState {
            copy(weekList = weeks, weekPosition = weeks.indexOfFirst { it.isSelected }, needToShowTodayButton = !selected.isToday)
        }
        with(model) {
            mealPlanReducer.loadDailyMealPlan(findWeekIndex(weeks, selected), mealPlanConfigPropertyInteractor.read())
        }
    }
}
