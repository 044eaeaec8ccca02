/*
 * Two actions select a day in a week calendar held in the intent state, one for the meal plan and
 * one for the journal. Both do nothing for an already selected day. Otherwise they locate the
 * day's week and the currently selected week, and mark the chosen day and its week selected. They
 * clear the old week when the target week was not selected, then hand the new list on. The journal
 * action also loads earlier weeks when needed, logs an event, updates the view model and reduces
 * the state.
 */
package week

import calendar.WeekDay
import calendarutil.createWeeks
import app.core2.DateRange
import intent.IntentArgs
import journalintent.JournalDayReducer
import journalintent.JournalInteractionType
import app.fasting.events.JournalState
import mealplanintent.MealPlanDaySelection
import app.calendar.events.MealPlanState
import mvi.IntentScope
import mvi.launchIntent
import tech.torravel.fastingapp.ui.journal.JournalViewModel
import tech.torravel.fastingapp.ui.meal_plan.plan.MealPlanViewModel
import java.time.Instant
import java.time.ZoneId

class MealPlanSelectDayAction(
    private val day: WeekDay,
    private val viewModel: WeekCalendarViewModel,
    private val byUser: Boolean,
    private val interactionType: InteractionType,
    private val animate: Boolean,
) {
    suspend operator fun invoke(syntax: IntentScope, args: IntentArgs) {
        if (!day.isSelected) {
            val weeks = (syntax.state as MealPlanState).weeks.toMutableList()
            // Matches by timestamp; a day found in no week falls back to index 0, as does
            // previousWeekIndex when no day is selected anywhere.
            val weekIndex = weeks.withIndex()
                .firstOrNull { (_, week) -> week.days.values.map { it.timestamp }.contains(day.timestamp) }
                ?.index ?: 0
            val previousWeekIndex = weeks.withIndex()
                .firstOrNull { (_, week) -> week.days.values.firstOrNull { it.isSelected } != null }
                ?.index ?: 0

            val week = weeks[weekIndex]
            val weekChanged = !week.isSelected
            // Each day whose day equals the target's day becomes selected, and every other day in
            // this week is deselected.
            weeks[weekIndex] = week.copy(
                days = week.days.map { (key, value) -> key to value.copy(isSelected = value.day == day.day) }.toMap(),
                isSelected = true,
            )
            // An already selected week needs no clearing, since the copy above has already
            // deselected its other days.
            if (weekChanged) {
                viewModel.weekChangedByUser = byUser
                // The previously selected week loses its selection
                val previousWeek = weeks[previousWeekIndex]
                weeks[previousWeekIndex] = previousWeek.copy(
                    days = previousWeek.days.map { (key, value) -> key to value.copy(isSelected = false) }.toMap(),
                    isSelected = false,
                )
            }

            // The cast throws if the view model is not a MealPlanViewModel.
            val model = viewModel as MealPlanViewModel
            launchIntent(
                model,
                syntax,
                block = MealPlanDaySelection(model, weeks, day, interactionType, weekIndex, animate),
            )
        }
    }
}

class JournalSelectDayAction(
    private val day: WeekDay,
    private val viewModel: JournalViewModel,
    private val byUser: Boolean,
    private val interactionType: JournalInteractionType,
    private val animate: Boolean,
) {
    suspend operator fun invoke(syntax: IntentScope, args: IntentArgs) {
        if (!day.isSelected) {
            val weeks = (syntax.state as JournalState).weeks.toMutableList()
            // Unlike the meal plan action, this matches the whole WeekDay value, not only its
            // timestamp.
            val weekIndex = weeks.withIndex()
                .firstOrNull { (_, week) -> week.days.containsValue(day) }
                ?.index ?: 0
            val previousWeekIndex = weeks.withIndex()
                .firstOrNull { (_, week) -> week.days.values.firstOrNull { it.isSelected } != null }
                ?.index ?: 0

            var selectedWeek = weeks[weekIndex]
            val weekChanged = !selectedWeek.isSelected
            // Measured on the list before any change; for example, a selected depth of 4 and a
            // target depth of 5 give -1, which selects the left day-swipe event.
            val dayShift = (syntax.state as JournalState).selectedDayDepth - viewModel.getDayDepth(weeks, day)
            selectedWeek = selectedWeek.copy(
                days = selectedWeek.days.map { (key, value) -> key to value.copy(isSelected = value.day == day.day) }.toMap(),
                isSelected = true,
            )
            weeks[weekIndex] = selectedWeek

            val weekShift: Int
            if (weekChanged) {
                viewModel.weekChangedByUser = byUser
                val previousWeek = weeks[previousWeekIndex]
                weeks[previousWeekIndex] = previousWeek.copy(
                    days = previousWeek.days.map { (key, value) -> key to value.copy(isSelected = false) }.toMap(),
                    isSelected = false,
                )
                // For example, moving from week 3 to week 4 gives -1; staying in the same week
                // leaves 0.
                weekShift = previousWeekIndex - weekIndex
                if (weekShift == -1) {
                    // Adds the weeks from five weeks before the selected one when they are not loaded yet
                    val date = Instant.ofEpochMilli(weeks[weekIndex].startMillis)
                        .atZone(ZoneId.systemDefault()).toLocalDate().minusWeeks(5L)
                    val newWeeks = createWeeks(viewModel.weekFactory, DateRange(date, date))
                    // When every created week is already present, nothing is added or loaded;
                    // otherwise all of them are appended and loaded.
                    if (!weeks.containsAll(newWeeks)) {
                        weeks.addAll(newWeeks)
                        viewModel.loadWeeks(syntax, newWeeks, false)
                    }
                }
            } else {
                weekShift = 0
            }

            // Any shift other than -1, including 0, picks the right-swipe event.
            val dayEvent = if (dayShift == -1) "journal__day_left__swipe" else "journal__day_right__swipe"
            val weekEvent = if (weekShift == -1) "journal__week_left__swipe" else "journal__week_right__swipe"
            // Recomputed on the updated list with the selected copy of the day, so it matches the
            // entry now stored in weeks.
            val depth = viewModel.getDayDepth(weeks, day.copy(isSelected = true))
            when (interactionType) {
                // A week swipe reports the week index as depth, while the day events report the
                // day depth.
                JournalInteractionType.SWIPE_WEEK -> viewModel.logEvent(weekEvent, mapOf("depth" to weekIndex))
                JournalInteractionType.SWIPE_DAY -> viewModel.logEvent(dayEvent, mapOf("depth" to depth))
                JournalInteractionType.CLICK_DAY -> viewModel.logEvent("journal__specific_day__tap", mapOf("depth" to depth))
                JournalInteractionType.CLICK_TODAY -> viewModel.logEvent("journal__today__click")
                else -> Unit
            }

            val timestamp = day.timestamp
            viewModel.selectDay(timestamp)
            syntax.reduce(JournalDayReducer(weeks, day, viewModel, selectedWeek, depth, weekIndex, animate))
            // Details load only after the reducer has applied the new weeks.
            if (day.needsReload) {
                viewModel.loadDayDetails(timestamp)
            }
        }
    }
}
