package mealdata

import app.jalvavio.JalvaVioCache
import app.jalvavio.MealDataManager
import app.meal2.MealInfo
import app.ui.events.MealState
import java.time.Instant
import java.time.ZoneId

/**
 * Stores the meal screen's edit of [MealInfo]'s meal: the state as a MealRecord under the meal's id, through the
 * meal cache's updateMeal (moved from the meal's old day to its new one).
 */
class UpdateMealInteractor(private val mealDataManager: MealDataManager) {

    suspend operator fun invoke(mealInfo: MealInfo, state: MealState) {
        val date = Instant.ofEpochMilli(mealInfo.dateTimeStamp).atZone(ZoneId.systemDefault()).toLocalDate()
        (mealDataManager as JalvaVioCache).updateMeal(date, state.toMealRecord(mealInfo.mealId))
    }
}
