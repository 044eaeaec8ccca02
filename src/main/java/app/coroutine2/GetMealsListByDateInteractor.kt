package app.coroutine2

import app.jalvavio.FetchMealResult
import app.jalvavio.JalvaVioCache
import app.jalvavio.MealDataManager
import java.time.LocalDateTime
import kotlinx.coroutines.flow.StateFlow

/**
 * The meals of one day from the meal cache, without prefetching the days around it.
 */
class GetMealsListByDateInteractor(val cache: MealDataManager) {
    suspend fun getMealsListByDate(dateTime: LocalDateTime): StateFlow<FetchMealResult> =
        (cache as JalvaVioCache).getDayFlow(dateTime.toLocalDate(), false)
}
