/*
 * Removes one meal record from a cached day first, then asks the server to delete it, all while
 * holding the cache's mutex. If the server call throws, the removed record is appended back to the
 * cache and the exception is rethrown to the caller.
 */
package app.jalvavio

import api.ApiServiceWrapper
import app.meal3.MealRecord
import java.time.LocalDate
import kotlinx.coroutines.sync.withLock

class DeleteMealRecordCoroutine(
    private val repository: JalvaVioCache,
    private val date: LocalDate,
    private val mealId: Int,
) {
    suspend operator fun invoke() {
        repository.mutex.withLock {
            // Stays null when the day is not cached or no record has the id, so a failure then
            // restores nothing.
            var deletedMeal: MealRecord? = null

            val updateStateFlow = repository.days[date]
            updateStateFlow?.let { flow ->
                val state = flow.value
                flow.value = state.copy(
                    mealRecordList = state.mealRecordList.filter {
                        if (it.id == mealId) {
                            deletedMeal = it
                        }
                        it.id != mealId
                    },
                )
            }
            // The server call comes after the local removal, so the day already shows the change
            // before the call returns.
            try {
                (repository.mealRepository as ApiServiceWrapper).apiService.deleteMeal(mealId)
            } catch (e: Exception) {
                // Put the removed record back when the server call fails.
                deletedMeal?.let { meal -> repository.appendMeal(meal) }
                throw e
            }
        }
    }
}
