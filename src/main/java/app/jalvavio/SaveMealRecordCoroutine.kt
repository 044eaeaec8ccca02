/*
 * Converts an API meal model to a record and appends it to the cache while holding the cache's
 * mutex.
 */
package app.jalvavio

import app.serialization.toMealModel
import kotlinx.coroutines.sync.withLock
import tech.torravel.fastingapp.data.network.model.MealApiModel

class SaveMealRecordCoroutine(
    private val repository: JalvaVioCache,
    private val mealModel: MealApiModel,
) {
    suspend operator fun invoke() {
        repository.mutex.withLock {
            val model = mealModel.toMealModel()
            repository.appendMeal(model)
        }
    }
}
