package app.insights3

import app.jalvavio.JalvaVioCache
import app.jalvavio.MealDataManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.time.LocalDate

class MealsByDateProvider(val mealDataManager: MealDataManager) {

    /**
     * The cast throws ClassCastException unless the manager is a JalvaVioCache. Deleted meals
     * are included, and a missing day emits null.
     */
    suspend fun getMealsByDate(date: LocalDate): Flow<List<MealHistory>?> =
        (mealDataManager as JalvaVioCache)
            .getDayFlow(
                date = date,
                includeDeleted = true
            ).map { it?.mealItems }
}
