package mealdata

import app.core2.LiteralText
import app.jalvavio.JalvaVioCache
import app.jalvavio.MealDataManager
import app.meal3.MealRecord
import app.ui.events.FoodCategory
import app.ui.events.MealState

/**
 * Logs the meal screen's new meal: the state's time, calories, food details and answers (the first answer is the
 * meal type) as a MealRecord, stored through the meal cache (the backend's createMeal). MealViewModel passes the
 * fasting-break confirmation's answer, or null for a plain save; the meal is stored the same either way (the view
 * model hands the answer to the screen, which ends the running fast on a yes).
 */
class CreateMealInteractor(private val mealDataManager: MealDataManager) {

    suspend operator fun invoke(state: MealState, breakFastingApproved: Boolean?) {
        (mealDataManager as JalvaVioCache).saveMeal(state.toMealRecord(null))
    }
}

/** The meal the screen's state describes; the meal type is the first answer (a state without one has no meal to log). */
internal fun MealState.toMealRecord(id: Int?): MealRecord {
    val answers = questionsList.filterIsInstance<FoodCategory>()
    return MealRecord(
        id = id,
        dateTime = dateTime,
        calories = parseCalorie() ?: 0,
        description = (foodDetails as? LiteralText)?.value?.ifEmpty { null },
        photoUrl = null,
        mealType = answers.first(),
        reason = answers.drop(1).ifEmpty { null },
        preparedType = null,
        location = null,
        eatingCompanionship = null,
        feeling = null,
    )
}
