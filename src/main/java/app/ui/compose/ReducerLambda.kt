/*
 * Bundles nine one-argument lambdas, chosen by mode, that each capture an Int and one other
 * object. Modes 0 and 1 write into an array or a list. Mode 7 records the page and plan figures as
 * string pairs. The other modes take an immutable screen state and return an updated copy. The two
 * constructors differ only in parameter order and set the same three fields, so callers can pass
 * value and target in either order.
 */
package app.ui.compose

import app.calendar.events.Error
import app.calendar.events.MealPlanState
import fasting.FastingPlan
import app.fasting.event.PlanState
import app.lesson.ReadLessonState
import app.nps.CourseNpsBottomSheetState
import app.nps.NpsQuestion
import mealplan.RecipeListState
import app.story.Story
import app.storyscreen.StoryScreenState
import app.ui4.nullIfNegative
import tech.torravel.fastingapp.ui.courses.read_lesson.ReadLessonViewModel
import tech.torravel.fastingapp.ui.meal_plan.plan.MealPlanViewModel

class ReducerLambda : kn.r_2, Function1<Any?, Any?> {
    // selects which of the merged lambdas runs
    private val mode: Int
    private val value: Int
    private val target: Any?

    constructor(value: Int, target: Any?, mode: Int) : super(1) {
        this.mode = mode
        this.value = value
        this.target = target
    }

    constructor(target: Any?, value: Int, mode: Int) : super(1) {
        this.mode = mode
        this.target = target
        this.value = value
    }

    override fun invoke(input: Any?): Any? {
        return when (mode) {
            0 -> {
                // The input is written at index value + 1, so value must stay below the array size
                // minus one or the write throws.
                @Suppress("UNCHECKED_CAST")
                (target as Array<b2.c1_2?>)[value + 1] = input as b2.c1_2?
                Unit
            }
            1 -> {
                // All of target is inserted into the input list starting at index value, which
                // must lie between 0 and the list size.
                @Suppress("UNCHECKED_CAST")
                (input as MutableList<Any?>).addAll(value, target as Collection<Any?>)
            }
            2 -> {
                val state = input as CourseNpsBottomSheetState
                val selected = target as NpsQuestion
                // Only the question whose id matches the selected one gets the new rating; the
                // rest pass through unchanged.
                val questions = state.questions.map { question ->
                    if (question.id == selected.id) NpsQuestion.withRating(question, value) else question
                }
                val immutableQuestions = questions as? aq.b_2 ?: ef.g_2.G0(questions)
                // Submit depends only on the first question having a rating above 0, and first()
                // throws when the list is empty.
                state.copy(
                    questions = immutableQuestions,
                    isSubmitEnabled = immutableQuestions.first().rating > 0,
                )
            }
            3 -> {
                val state = input as ReadLessonState
                // The page count is the lesson's pages plus one, so 4 pages give 5.
                state.copy(
                    accentColor = androidx.compose.ui.graphics.a_2.c(value),
                    accentColorArgb = value,
                    pagesCount = 1 + (target as ReadLessonViewModel).lesson.pages.size,
                )
            }
            4 -> {
                val state = input as StoryScreenState
                val pages = (target as Story).pages
                // A story with no pages list gets 0 rather than 1; 3 pages give 4.
                val pagesCount = if (pages != null) pages.size + 1 else 0
                state.copy(
                    accentColor = androidx.compose.ui.graphics.a_2.c(value),
                    accentColorArgb = value,
                    pagesCount = pagesCount,
                )
            }
            5 -> {
                val state = input as MealPlanState
                val model = target as MealPlanViewModel
                // Days from visibleRangeStart - 1 through visibleRangeEnd inclusive become
                // Error(value). For example, a range of 5 to 7 marks days 4 to 7, and other days
                // keep their state.
                val dayStates = state.dayStates.mapValues { (day, dayState) ->
                    if (day <= model.visibleRangeEnd && model.visibleRangeStart - 1 <= day) {
                        Error(value)
                    } else {
                        dayState
                    }
                }
                state.copy(dayStates = dayStates)
            }
            6 -> {
                val state = input as RecipeListState
                val items = state.items.toMutableList()
                @Suppress("UNCHECKED_CAST")
                items.addAll(target as Collection<Nothing>)
                // The selection resets to -1, and more can load while the combined list is shorter
                // than value; 20 items with value 30 gives true.
                state.copy(items = items, selectedIndex = -1, canLoadMore = items.size < value)
            }
            7 -> {
                val keys = input as uh.f_2
                val reporter: uh.d_2 = keys.a
                // The page is stored under "page". The plan count and the selected plan are both
                // read from store.c(), which is called twice.
                reporter.a.c("page", value.toString())
                val store = target as u60.f_2
                val plansCount = (store.c() as PlanState).plans.size
                reporter.a.c("plansCount", plansCount.toString())
                val selectedIndex = (store.c() as PlanState).plans.indexOfFirst { it.isSelected }
                // indexOfFirst yields -1 when no plan is selected, and that result goes through
                // nullIfNegative before it is made into a string.
                keys.a("selectedPlan", nullIfNegative(selectedIndex).toString())
                Unit
            }
            else -> {
                val state = input as PlanState
                // Only the plan at index value is marked selected and all others are cleared; a
                // value out of range clears every flag.
                val plans = state.plans.mapIndexed { index, plan ->
                    plan.copy(isSelected = index == value)
                }
                val plan = target as FastingPlan
                // Hours and times come from the captured FastingPlan, not from the entry in the
                // rebuilt list.
                state.copy(
                    fastingHours = plan.fastingHours,
                    eatingHours = plan.eatingHours,
                    startTime = plan.startTime,
                    endTime = plan.endTime,
                    plans = plans,
                )
            }
        }
    }
}
