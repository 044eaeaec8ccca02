package app.coroutine2

import app.jalvavio.DeleteMealRecordCoroutine
import app.jalvavio.JalvaVioCache
import app.jalvavio.MealDataManager
import java.time.LocalDate

/**
 * Deletes a logged meal of the given day: out of the meal cache's day, then on the backend (DeleteMealRecordCoroutine).
 */
class DeleteMealInteractor(val mealDataManager: MealDataManager) {
    suspend operator fun invoke(mealId: Int, date: LocalDate) =
        DeleteMealRecordCoroutine(mealDataManager as JalvaVioCache, date, mealId)()
}
